/*
 * Keeps the system-wide Resources object, fetched once when the class initializes.
 */
package app.color;

import android.content.res.Resources;

public class ResourcesHolder {
	public static final Resources systemResources = Resources.getSystem();
}
