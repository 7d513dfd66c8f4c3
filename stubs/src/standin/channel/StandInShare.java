package standin.channel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dalvevo.channel.ChannelProxy;
import com.dalvevo.channel.api.IShare;
import com.dalvevo.channel.bean.ShareParams;

/**
 * Stand-in for a channel SDK's share adapter (sdk-classes type "3"): it hands the title, text and
 * link to the system share sheet and reports that the sheet was opened.
 */
public class StandInShare implements IShare {

    private final Activity activity;

    public StandInShare(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void share(ShareParams shareParams) {
        String text = shareParams.getContent();
        if (!TextUtils.isEmpty(shareParams.getLinkUrl())) {
            text = (text == null ? "" : text + " ") + shareParams.getLinkUrl();
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, shareParams.getTitle())
                .putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, shareParams.getTitle()));
        ChannelProxy.getInstance().onResult(ChannelProxy.CODE_SHARE_SUCCESS, text);
    }
}
