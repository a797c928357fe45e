/*
 * A single static slot; whoever sets it last wins.
 */
package app.state;

/**
 * The holder of the screen that waits for the app list; AppListCallback finds the screen here.
 */
public abstract class HolderRegistry {
    public static PayloadHolder current;
}
