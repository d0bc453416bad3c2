/*
 * Closes the dialog it is clicked in, unless a replacement IncrementalChange sits in the static
 * $change field. When one does, onClick and construction are routed through that object's
 * _access$dispatch, with a method-descriptor string and an argument array. Construction goes
 * through initDefault. It asks the replacement for arguments, lets initWithArgs check their
 * signature hash, and then runs the replacement's body step on the new instance. access$super and
 * the private super$ methods let the replacement reach the Object methods of an instance.
 */
package com.norletro.echossQC5.ui;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class PopupDialog$6 implements DialogInterface.OnClickListener {
   /**
    * Shared by every instance. Each entry point copies it into a local once, so the null check and
    * the dispatch see the same value even if another thread swaps it.
    */
   public static transient volatile IncrementalChange $change;
   public static final long serialVersionUID = 0L;

   public PopupDialog$6() {
      this.initDefault();
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      IncrementalChange change = $change;
      if(change != null) {
         // The which value is boxed because dispatch takes one Object array, holding this first
         // and then the parameters in order.
         change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialog, new Integer(which)});
      } else {
         // The default path ignores which, so any button using this listener just closes the
         // dialog.
         dialog.dismiss();
      }
   }

   PopupDialog$6(Object[] args, InstantReloadException e) {
      this.initWithArgs(args, e);
   }

   // Lets swapped-in code call the superclass methods of an instance, chosen by signature hash.
   public static Object access$super(PopupDialog$6 instance, String signature, Object... args) {
      try {
         Object result;
         // Each known hash calls the one matching super$ method. Void methods give null, and the
         // equals result is boxed to Boolean.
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
            // Any other hash fails with an InstantReloadException that names the signature, its
            // hash and this class.
            throw new InstantReloadException(String.format("String switch could not find \'%s\' with hashcode %s in %s", new Object[]{signature, Integer.valueOf(signature.hashCode()), "com/norletro/echossQC5/ui/PopupDialog$6"}));
         }
         return result;
      } catch (Throwable thrown) {
         // Checked exceptions such as InterruptedException pass out unchanged, so callers see the
         // original type.
         throw rethrow(thrown);
      }
   }

   private void initDefault() {
      IncrementalChange change = $change;
      if(change != null) {
         // null stands where the instance would go. The reply is an array whose element 0 holds
         // local slots and whose element 1 holds the signature that initWithArgs reads.
         Object[] args = (Object[])change._access$dispatch("init$args.([Lcom/norletro/echossQC5/ui/PopupDialog$6;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, new Object[0]});
         Object[] locals = (Object[])args[0];
         // initWithArgs runs before the body step, and locals[0] is set to this only afterwards,
         // so that step works on the new instance.
         this.initWithArgs(args, (InstantReloadException)null);
         locals[0] = this;
         change._access$dispatch("init$body.(Lcom/norletro/echossQC5/ui/PopupDialog$6;[Ljava/lang/Object;)V", locals);
      } else {}
   }

   private void initWithArgs(Object[] args, InstantReloadException e) {
      try {
         String signature = (String)args[1];
         switch(signature.hashCode()) {
         // One hash needs no further setup; the other reruns initDefault.
         case -1968665286:
            break;
         case 1738658836:
            this.initDefault();
            break;
         default:
            throw new InstantReloadException(String.format("String switch could not find \'%s\' with hashcode %s in %s", new Object[]{signature, Integer.valueOf(signature.hashCode()), "com/norletro/echossQC5/ui/PopupDialog$6"}));
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable without having to declare it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Declared to return RuntimeException so callers can write throw rethrow(...) and end the
      // branch; it never actually returns.
      throw (T)thrown;
   }

   /**
    * Each super$ method forwards to Object's version because super calls can only be made on this,
    * while access$super needs them for another instance.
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
