// Stand-in: what the three stand-in ad networks share: the fail switch, the plain ad and its showing.
package standin;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class StandInAds {

    /**
     * True when the system property "<network package>.fail" is "true": every load of that
     * network then fails.
     */
    public static boolean fails(String networkPackage) {
        return Boolean.getBoolean(networkPackage + ".fail");
    }

    /**
     * Runs the network's answer later on the main thread, as the networks call their listeners.
     */
    public static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    /**
     * The plain ad: a box in the network's colour with the word "Ad"; a click on it runs onClick.
     */
    public static TextView box(Context context, int colour, final Runnable onClick) {
        TextView box = new TextView(context);
        box.setText("Ad");
        box.setTextColor(Color.WHITE);
        box.setBackgroundColor(colour);
        box.setGravity(Gravity.CENTER);
        box.setMinHeight(150);
        box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.run();
            }
        });
        return box;
    }

    /**
     * Shows the plain ad full screen; closing it runs onDismiss.
     */
    public static void showFullScreen(Context context, int colour, Runnable onClick, final Runnable onDismiss) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(box(context, colour, onClick));
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                onDismiss.run();
            }
        });
        dialog.show();
    }
}
