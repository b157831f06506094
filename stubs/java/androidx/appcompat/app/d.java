package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for appcompat's AlertDialog under its short name; its builder hands on to
 * AlertDialog.Builder.
 */
public class d {

    public static class a {
        public final AlertDialog.Builder builder;

        public a(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public a K(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        public a n(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        public a L(int layoutId) {
            builder.setView(layoutId);
            return this;
        }

        public a C(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
            return this;
        }

        public AlertDialog a() {
            return builder.create();
        }
    }
}
