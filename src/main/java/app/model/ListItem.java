package app.model;

/**
 * A row of the ItemList table. ShowImage is the s column read as a flag; Extra is the a column.
 */
public class ListItem {
    public int Id;
    public String Title, Description, Image, Extra;
    public boolean ShowImage;

    public ListItem(int id, String title, String description, String image, boolean showImage, String extra) {
        Id = id;
        Title = title;
        Description = description;
        Image = image;
        ShowImage = showImage;
        Extra = extra;
    }
}
