/*
 * Declares a content query by URI, columns and id array, plus a close step.
 */
package app.util;

import android.database.Cursor;
import android.net.Uri;

public interface ContentQuery {
   void close();

   Cursor query(Uri uri, String[] cols, String[] id);
}
