/*
 * Plain mutable record of a list item's texts, score, link, description and icon.
 */
package app.color;

import android.graphics.drawable.Drawable;

public class ItemData {
	 public String title;
    public String subtitle;
	public double score;
	public String link;
	public String description;
	public Drawable icon;
}
