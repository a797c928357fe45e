package app.state;

import app.font.FontRequestHolder;

/**
 * The holder of the screen that waits for the app list; AppListCallback finds the screen here.
 */
public abstract class HolderRegistry {
    public static FontRequestHolder current;
}
