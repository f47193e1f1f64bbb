// Stand-in for an outside library's obfuscated future callback; not the library itself.
package androidx.camera.core.impl;

public interface q_2 {
   void onSuccess(Object result);

   void onFailure(Throwable t);
}
