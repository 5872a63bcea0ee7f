/*
 * Implemented by MainActivity, which copies any non-empty reported text to the clipboard.
 */
package seldatro.com.listner;

// Reports a tapped history row: its position and the tapped text ("" for the row itself).
public interface onClicklistner {
    void callback(int position, String text);
}
