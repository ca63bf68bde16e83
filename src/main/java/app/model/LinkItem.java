package app.model;

/**
 * An app shown on the more-apps screen: its caption and its store id.
 */
public class LinkItem {
    private final String caption, link;

    public LinkItem(String caption, String link) {
        this.caption = caption;
        this.link = link;
    }

    public String getCaption() {
        return caption;
    }

    public String getLink() {
        return link;
    }
}
