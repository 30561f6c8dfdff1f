/*
 * Holds one navigation drawer entry's title, which starts as null.
 */
package app.model;

public class NavItem {
    private String title;
    public NavItem(){}

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

}
