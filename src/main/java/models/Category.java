/*
 * Mutable holder for one gallery category; it can be created empty and filled by setters, or built
 * with both values at once.
 */
package models;

/** An image category of the gallery: its name and its image (a path on the gallery server). */
public class Category {
    private String categoryName;
    private String image;

    /**
     * Leaves both fields null until the setters run.
     */
    public Category() {
    }

    public Category(String categoryName, String image) {
        this.categoryName = categoryName;
        this.image = image;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
