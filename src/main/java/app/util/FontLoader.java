/*
 * Resolves a typeface for a font request and caches each success by key in typefaceCache. A
 * failure returns a FontResult that holds a status code instead of a typeface. loadFont itself
 * does not use the executor, lock or pendingCallbacks. ResultCallbackAdapter reads lock and
 * pendingCallbacks to hand one result to every callback waiting on a key.
 */
package app.util;

import typeface.TypefaceCompat;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.recyclerview.widget.p0_2;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import collection.LruCache;
import collection.SimpleArrayMap;

import helpers.FontFamilyResolver;

public abstract class FontLoader {
  public static final ThreadPoolExecutor executor;
  public static final LruCache typefaceCache;
  public static final Object lock;
  public static final SimpleArrayMap pendingCallbacks;

  static {
     typefaceCache = new LruCache(16);
     // With no core threads, a maximum of one and an unbounded queue, tasks run one at a time on
     // at most one thread, which exits after 10 seconds idle.
     executor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), new FontExecutorRejecter());
     executor.allowCoreThreadTimeOut(true);
     lock = new Object();
     pendingCallbacks = new SimpleArrayMap();
  }

   /**
    * Lookup uses cacheKey alone, so requests that differ only in style share a cached entry unless
    * the key encodes the style.
    */
   public static FontResult loadFont(String cacheKey, Context context, FontRequest request, int style) {
      LruCache cache = typefaceCache;
      Typeface cached = (Typeface) cache.get(cacheKey);
      if (cached != null) {
         return new FontResult(cached);
      } else {
         p0_2 fetchResult;
         try {
            fetchResult = FontFamilyResolver.fetchFonts(context, request);
         } catch (PackageManager.NameNotFoundException e) {
            // A NameNotFoundException from the fetch maps to status -1.
            return new FontResult(-1);
         }

         // 0 means every font was fetched; otherwise the first error code found
         int status = 1;
         // Example: font codes 0 and 3 give status 3, codes 0 and -1 give -3, and a null or empty
         // font list leaves status 1.
         if (fetchResult.a == 0) {
            FontResultInfo[] fonts = (FontResultInfo[]) fetchResult.b;
            if (fonts != null && fonts.length != 0) {
               status = 0;
               for (FontResultInfo font : fonts) {
                  int code = font.resultCode;
                  if (code != 0) {
                     status = code < 0 ? -3 : code;
                     break;
                  }
               }
            }
         } else if (fetchResult.a == 1) {
            // A fetch status of 1 maps to -2, and any other nonzero fetch status maps to -3.
            status = -2;
         } else {
            status = -3;
         }

         if (status != 0) {
            return new FontResult(status);
         } else {
            FontResultInfo[] fonts = (FontResultInfo[]) fetchResult.b;
            Typeface typeface = TypefaceCompat.impl.createFromFontInfo(context, fonts, style);
            // A typeface that cannot be built is reported as -3 and is not cached, so a later call
            // fetches again.
            if (typeface != null) {
               cache.put(cacheKey, typeface);
               return new FontResult(typeface);
            } else {
               return new FontResult(-3);
            }
         }
      }
   }

}
