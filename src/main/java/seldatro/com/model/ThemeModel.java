/*
 * Holds a theme name and a preview image id, both set once in the constructor; MainActivity stores
 * getTxt as the chosen theme's name.
 */
package seldatro.com.model;

// A theme's name and the resource id of its preview image.
public class ThemeModel {
    private String txt;
    private int imageId;

    public ThemeModel(String txt, int imageId) {
        this.txt = txt;
        this.imageId = imageId;
    }

    public String getTxt() {
        return txt;
    }

    public int getImageId() {
        return imageId;
    }
}
