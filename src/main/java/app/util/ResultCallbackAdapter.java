/*
 * Hands a FontResult to one of two targets chosen by kind. Kind 0 passes it to a SignalResult. Any
 * other kind treats payload as a String key and fans the result out to every adapter queued under
 * that key in FontLoader.pendingCallbacks.
 */
package app.util;

import java.util.ArrayList;

import callback.ResultCallback;

import signals.SignalResult;

import collection.SimpleArrayMap;

public final class ResultCallbackAdapter implements ResultCallback {
   public final int kind;
   public final Object payload;

   public ResultCallbackAdapter(Object payload, int kind) {
      this.kind = kind;
      this.payload = payload;
   }

   @Override
   public final void onResult(Object result) {
      switch (this.kind) {
         case 0:
            this.deliverResult((FontResult) result);
            return;
         default:
            this.deliverResult((FontResult) result);
            return;
      }
   }

   public final void deliverResult(FontResult fontResult) {
      switch (kind) {
         case 0: {
            // A missing result is reported as a generic failure
            FontResult delivered = fontResult == null ? new FontResult(-3) : fontResult;
            ((SignalResult) payload).deliverFontResult(delivered);
            return;
         }
         default: {
            final ArrayList callbacks;
            // The list is taken and removed under FontLoader.lock, so each key's callbacks run
            // once; a second delivery for the same key finds nothing and returns.
            synchronized (FontLoader.lock) {
               SimpleArrayMap pending = FontLoader.pendingCallbacks;
               callbacks = (ArrayList) pending.getOrDefault((String) payload, null);
               if (null == callbacks) {
                  return;
               }
               pending.remove((String) payload);
            }

            // Callbacks run after the lock is released, so other threads can register or deliver
            // while they run. The result may be null here; kind-0 adapters turn a null result into
            // status -3.
            for (int index = 0; index < callbacks.size(); ++index) {
               ((ResultCallbackAdapter) callbacks.get(index)).onResult(fontResult);
            }
            return;
         }
      }
   }
}
