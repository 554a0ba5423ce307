/*
 * Draws custom messages by reading a JSON payload from the message's binary data and showing its
 * text field; view type 5 makes the base class skip the portrait and status.
 */
package com.alibaba.digitalexpo.workspace.im.chat.adapter.provider.custom;

import com.alibaba.digitalexpo.im.common.chat.msg.content.IMCustomMsgContent;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.im.chat.adapter.provider.MsgProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class MsgCustomProvider extends MsgProvider<IMCustomMsgContent> {

    public MsgCustomProvider(String portrait, String guestId, String guestName, String exhibitorLogo, String customerId) {
        super(portrait, guestId, guestName, exhibitorLogo, customerId);
    }

    @Override
    protected void subConvert(BaseViewHolder helper, IMCustomMsgContent item) {
        // Only custom types 1 and 3 are parsed; for other types, and for a null item, the content
        // text view is not touched.
        if (item != null && (item.getType() == 1 || item.getType() == 3)) {
            // The bytes are decoded with the platform default charset.
            String msgStr = new String(item.getBinaryData());

            try {
                JSONObject jsonObject = new JSONObject(msgStr);

                // A payload without a text key shows an empty string.
                String content = jsonObject.has("text") ? jsonObject.getString("text") : "";

                helper.setText(R.id.tv_content, content);
            } catch (JSONException e) {
                // On a parse failure the text view keeps whatever it showed before.
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemViewType() {
        return 5;
    }

    @Override
    public int getLayoutId() {
        return R.layout.im_item_chat_custom;
    }
}
