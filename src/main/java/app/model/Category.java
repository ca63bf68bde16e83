package app.model;

/**
 * A row of the category table: id, caption, description and image name.
 */
public class Category {
    public int CId;
    public String Title, Description, Image;

    public Category(int cid, String title, String description, String image) {
        CId = cid;
        Title = title;
        Description = description;
        Image = image;
    }
}
