/*
 * Click handler that opens one of the AppState links by building an Intent with a decoded action
 * and the link's URI, then starting it from the stored context. The type fixed at construction
 * picks the link. The URL is read at click time, so values loaded later by the config task are
 * used.
 */
package ui.links;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.state.AppState;
import util.StringDecoder;

public final class UrlClickListener implements View.OnClickListener {
    /**
     * Chooses which AppState link onClick opens, and stays fixed for the listener's lifetime.
     */
    public final int type;
    public final Context context;

    @Override
    public final void onClick(View view) {
        // Types 0, 1 and 2 pick the help, support and terms links. Any other value, such as 3 or
        // -1, falls through to the update link.
        switch (type) {
            case 0: {
                Intent intent = new Intent();
                intent.setAction(StringDecoder.decode("", ""));
                intent.setData(Uri.parse(AppState.getInstance().helpUrl));
                context.startActivity(intent);
                break;
            }
            case 1: {
                Intent intent = new Intent();
                intent.setAction(StringDecoder.decode("", ""));
                intent.setData(Uri.parse(AppState.getInstance().supportUrl));
                context.startActivity(intent);
                break;
            }
            case 2: {
                Intent intent = new Intent();
                intent.setAction(StringDecoder.decode("", ""));
                intent.setData(Uri.parse(AppState.getInstance().termsUrl));
                context.startActivity(intent);
                break;
            }
            default: {
                Intent intent = new Intent();
                intent.setAction(StringDecoder.decode("", ""));
                intent.setData(Uri.parse(AppState.getInstance().updateUrl));
                context.startActivity(intent);
                break;
            }
        }
    }

    public UrlClickListener(Context context, int type) {
        this.type = type;
        this.context = context;
    }
}
