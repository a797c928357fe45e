/*
 * Runs one of many small jobs chosen by kind, each reading source, extra and ownerRef with casts
 * fixed by that kind. The jobs deliver a typeface or a result, run a Callable and post its result
 * back through a Handler, and finish stages of a background work run. Others track constrained
 * work specs, turn collected signals into JSON and dispatch ad listener wrappers. Kind 2 creates a
 * kind-1 TaskRunnable, so those two kinds work as a pair. Each instance must be built with the
 * objects its kind expects, or run fails with a ClassCastException.
 */
package app.util;

import android.graphics.Typeface;
import android.os.Handler;

import androidx.work.impl.WorkDatabase;
import androidx.work.o_2;
import androidx.work.p_2;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

import workimpl.ExecutionListener;
import workimpl.ProcessorRegistry;
import workimpl.WorkerTask;

import fontres.FontResultCallback;

import callback.ResultCallback;

import tasks.FontRequestHolder;

import workfuture.ProgressFuture;

import workmodel.WorkSpec;

import workscheduler.WorkTracker;

import signals.SignalResult;

import rtb.SignalCallback;

import mediation.AdListenerWrapper;

import wrappers.CallbackWrapper;

import adapter.BannerLoader;

public final class TaskRunnable implements Runnable {
   public final int kind;
   public final Object ownerRef;
   public final Object source;
   public final Object extra;

   /**
    * The argument order differs from the other constructor, and extra must be a String here.
    */
   public TaskRunnable(Object source, String extra, Object ownerRef, int kind) {
      this.kind = kind;
      this.source = source;
      this.extra = extra;
      this.ownerRef = ownerRef;
   }

   public TaskRunnable(Object ownerRef, int kind, Object source, Object extra) {
      this.kind = kind;
      this.ownerRef = ownerRef;
      this.source = source;
      this.extra = extra;
   }

   @Override
   public final void run() {
      // Starts as true, so kind 3 asks for a reschedule when its future cannot be read.
      boolean needsReschedule = true;
      switch (kind) {
         case 0: {
            FontRequestHolder holder = (FontRequestHolder) this.source;
            Typeface typeface = (Typeface) this.extra;
            FontResultCallback fontCallback = (FontResultCallback) holder.payload;
            // A holder without a callback drops the typeface.
            if (fontCallback != null) {
               fontCallback.onFontRetrieved(typeface);
            }
            return;
         }
         case 1: {
            ResultCallback resultCallback = (ResultCallback) this.source;
            Object value = this.extra;
            ((ResultCallbackAdapter) resultCallback).onResult(value);
            return;
         }
         case 2: {
            // If call throws, the exception is dropped and null is delivered; a kind-0
            // ResultCallbackAdapter then reports status -3.
            Object result = null;
            try {
               result = ((Callable) this.source).call();
            } catch (Exception e) {
            }

            // The callable runs on the current thread. The result is posted to the Handler in
            // ownerRef and delivered there by a kind-1 TaskRunnable, with the callback as source
            // and the result as extra.
            ResultCallback resultCallback = (ResultCallback) this.extra;
            ((Handler) this.ownerRef).post(new TaskRunnable(this, 1, resultCallback, result));
            return;
         }
         case 3:
            try {
               needsReschedule = (Boolean) ((ListenableFuture) this.ownerRef).get();
            } catch (InterruptedException | ExecutionException e) {
            }

            ((ExecutionListener) this.source).onExecuted((String) this.extra, needsReschedule);
            return;
         case 4: {
            ProgressFuture future = (ProgressFuture) this.extra;
            WorkerTask worker = (WorkerTask) this.ownerRef;

            // Waits for the source future first. A failure there or in startWork goes to
            // future.setException, so the ProgressFuture completes either way.
            try {
               ((ListenableFuture) this.source).get();
               p_2.d().b(WorkerTask.TAG, String.format("Starting work for %s", worker.workSpec.workerClassName));
               worker.innerFuture = worker.worker.startWork();
               future.setFuture(worker.innerFuture);
            } catch (Throwable e) {
               future.setException(e);
            }

            return;
         }
         case 5: {
            // The finally block runs onWorkFinished on every path, including the early returns for
            // a null result, a success and a cancellation.
            WorkerTask worker = (WorkerTask) this.ownerRef;
            try {
               try {
                  o_2 result = (o_2) ((ProgressFuture) this.source).get();
                  // A null result is logged as a failure and leaves worker.result unchanged.
                  if (result == null) {
                     p_2.d().c(WorkerTask.TAG, String.format("%s returned a null result. Treating it as a failure.", worker.workSpec.workerClassName));
                     return;
                  }

                  p_2.d().b(WorkerTask.TAG, String.format("%s returned a %s result.", worker.workSpec.workerClassName, result));
                  worker.result = result;
                  return;
               } catch (CancellationException e) {
                  // extra holds the name used in these log messages.
                  p_2.d().f(WorkerTask.TAG, String.format("%s was cancelled", (String) this.extra), e);
                  return;
               } catch (InterruptedException | ExecutionException e) {
                  p_2.d().c(WorkerTask.TAG, String.format("%s failed because it threw an exception/error", (String) this.extra), e);
               }
            } finally {
               worker.onWorkFinished();
            }

            return;
         }
         case 6: {
            // Only a spec that is found and has constraints is tracked; any other spec is ignored.
            WorkSpec spec = ((WorkDatabase) this.source).n().h((String) this.extra);
            if (spec != null && spec.hasConstraints()) {
               WorkTracker tracker = (WorkTracker) this.ownerRef;

               // The map, the list and the constraints tracker change together under tracker.lock,
               // and the tracker receives the full list rather than just the new spec.
               synchronized (tracker.lock) {
                  tracker.trackedSpecsById.put((String) this.extra, spec);
                  tracker.trackedSpecs.add(spec);
                  tracker.constraintsTracker.replace(tracker.trackedSpecs);
               }
            }
            return;
         }
         // Starts the work id held in extra on the registry's processor, with ownerRef as the
         // second argument.
         case 7:
            ((ProcessorRegistry) this.source).processor.startWork((String) this.extra, (androidx.appcompat.app.c_2) this.ownerRef);
            return;
         case 8: {
            SignalResult signalResult = (SignalResult) this.extra;
            Map signals = (Map) signalResult.signals;
            SignalCallback signalCallback = (SignalCallback) this.source;
            // Example: signals {a=1} send the JSON text of the map. No signals and no error send
            // an empty string. No signals with an error report the error message.
            if (signals.size() > 0) {
               signalCallback.onSignalsCollected(new JSONObject(signals).toString());
            } else {
               String errorMessage = (String) signalResult.errorMessage;
               if (errorMessage == null) {
                  signalCallback.onSignalsCollected("");
               } else {
                  signalCallback.onSignalsCollectionFailed(errorMessage);
               }
            }
            return;
         }
         // Kinds 9 to 12 wrap this task in a helper with a fixed code and pass it to the source's
         // dispatch.
         case 9:
            ((AdListenerWrapper) this.source).dispatch(new FontRequestHolder(this, 21));
            return;
         case 10:
            ((AdListenerWrapper) this.source).dispatch(new CallbackWrapper(this, 23));
            return;
         case 11:
            ((BannerLoader) this.source).dispatch(new CallbackWrapper(this, 24));
            return;
         // Kind 12 and any higher kind take this branch.
         default:
            ((BannerLoader) this.source).dispatch(new FontRequestHolder(this, 23));
            return;
      }
   }
}
