/*
 * Lists attribute ids as one int array: three platform attributes followed by nine numeric
 * resource ids.
 */
package app.theme;

public abstract class ThemeAttrs {
   public static final int[] themeAttrs = new int[]
   {android.R.attr.orientation, android.R.attr.clipToPadding, android.R.attr.descendantFocusability,
   2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903670, 2130903991, 2130904049, 2130904060};
}
