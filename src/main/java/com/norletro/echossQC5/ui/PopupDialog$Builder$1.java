/*
 * Handles a click on a view by calling the listener that the stored builder returns from
 * getPositiveListener, passing the stored PopupDialog and BUTTON_POSITIVE. A replacement
 * IncrementalChange in the static $change field takes over onClick and construction through
 * _access$dispatch when present. The constructor stores the builder and dialog, then, with a
 * replacement, fetches arguments, checks their signature hash in initWithArgs and runs the
 * replacement's body step. access$super and the super$ methods expose an instance's Object methods
 * to that replacement.
 */
package com.norletro.echossQC5.ui;

import android.content.DialogInterface;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Click handler for the positive button, forwarding to the builder's listener with which set to
 * BUTTON_POSITIVE.
 */
public class PopupDialog$Builder$1 implements View.OnClickListener {
   /**
    * Class-wide and read into a local at each entry point, so the null check and the dispatch use
    * the same value.
    */
   public static transient volatile IncrementalChange $change;
   public static final long serialVersionUID = 0L;
   /**
    * The listener is looked up from this builder at click time rather than at construction, so
    * whatever the builder returns at that moment is used.
    */
   public PopupDialog.Builder builder;
   /**
    * Passed to the listener as its DialogInterface argument, whatever view was clicked.
    */
   public PopupDialog dialog;

   public PopupDialog$Builder$1(PopupDialog.Builder builder, PopupDialog dialog) {
      this.initDefault(builder, dialog);
   }

   @Override
   public void onClick(View view) {
      IncrementalChange change = $change;
      if(change != null) {
         // The clicked view is passed along with this; the stored builder and dialog are not read
         // on this path.
         change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
      } else {
         // The listener comes from the builder and may be null if none was set,
         // which would throw here.
         this.builder.getPositiveListener().onClick(this.dialog, DialogInterface.BUTTON_POSITIVE);
      }
   }

   PopupDialog$Builder$1(Object[] args, InstantReloadException e) {
      this.initWithArgs(args, e);
   }

   // Lets swapped-in code call the superclass methods of an instance, chosen by signature hash.
   public static Object access$super(PopupDialog$Builder$1 instance, String signature, Object... args) {
      try {
         Object result;
         // Each known hash calls the one matching super$ method. Void calls give null, and equals
         // is boxed to Boolean.
         switch(signature.hashCode()) {
         case -2128160755:
            result = instance.super$toString();
            break;
         case -1554832987:
            instance.super$finalize();
            result = null;
            break;
         case -1021472056:
            instance.super$wait(((Number)args[0]).longValue());
            result = null;
            break;
         case 244142972:
            instance.super$wait();
            result = null;
            break;
         case 1814730534: {
            boolean equals = instance.super$equals(args[0]);
            result = new Boolean(equals);
            break;
         }
         case 2025021518:
            result = instance.super$clone();
            break;
         default:
            // Unknown hashes raise an InstantReloadException naming the signature, its hash and
            // this class.
            throw new InstantReloadException(String.format("String switch could not find \'%s\' with hashcode %s in %s", new Object[]{signature, Integer.valueOf(signature.hashCode()), "com/norletro/echossQC5/ui/PopupDialog$Builder$1"}));
         }
         return result;
      } catch (Throwable thrown) {
         // The caught throwable is rethrown as is, so checked exceptions keep their type.
         throw rethrow(thrown);
      }
   }

   private void initDefault(PopupDialog.Builder builder, PopupDialog dialog) {
      IncrementalChange change = $change;
      // The fields are set before the $change check, so both hold the constructor arguments even
      // when a replacement takes over construction.
      this.builder = builder;
      this.dialog = dialog;
      if(change != null) {
         // The request array carries null for the instance, then builder and dialog, then an empty
         // array. The reply's element 0 holds local slots and element 1 a signature.
         Object[] args = (Object[])change._access$dispatch("init$args.([Lcom/norletro/echossQC5/ui/PopupDialog$Builder$1;Lcom/norletro/echossQC5/ui/PopupDialog$Builder;Lcom/norletro/echossQC5/ui/PopupDialog;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, builder, dialog, new Object[0]});
         Object[] locals = (Object[])args[0];
         // The signature is checked before this is placed in locals[0] and the body step runs on
         // it.
         this.initWithArgs(args, (InstantReloadException)null);
         locals[0] = this;
         change._access$dispatch("init$body.(Lcom/norletro/echossQC5/ui/PopupDialog$Builder$1;Lcom/norletro/echossQC5/ui/PopupDialog$Builder;Lcom/norletro/echossQC5/ui/PopupDialog;[Ljava/lang/Object;)V", locals);
      } else {}
   }

   private void initWithArgs(Object[] args, InstantReloadException e) {
      try {
         String signature = (String)args[1];
         switch(signature.hashCode()) {
         case -1968665286:
            break;
         case 1781980669:
            // This hash re-enters initDefault with elements 2 and 3 cast to Builder and
            // PopupDialog, so the array must carry them in that order. A wrong type throws
            // ClassCastException.
            this.initDefault((PopupDialog.Builder)args[2], (PopupDialog)args[3]);
            break;
         default:
            throw new InstantReloadException(String.format("String switch could not find \'%s\' with hashcode %s in %s", new Object[]{signature, Integer.valueOf(signature.hashCode()), "com/norletro/echossQC5/ui/PopupDialog$Builder$1"}));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Returns RuntimeException in type only, so callers can write throw rethrow(...); it never
      // returns.
      throw (T)thrown;
   }

   /**
    * Forwards to Object's version so access$super can reach it on a given instance, since super
    * calls work only on this.
    */
   private String super$toString() {
      return super.toString();
   }

   private void super$finalize() throws Throwable {
      super.finalize();
   }

   private void super$wait(long timeout) throws InterruptedException {
      super.wait(timeout);
   }

   private void super$wait() throws InterruptedException {
      super.wait();
   }

   private boolean super$equals(Object other) {
      return super.equals(other);
   }

   private Object super$clone() throws CloneNotSupportedException {
      return super.clone();
   }
}
