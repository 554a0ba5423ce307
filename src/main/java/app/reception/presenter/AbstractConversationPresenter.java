/*
 * Shared presenter for the reception list tabs. It fetches one page of sessions from the server
 * for the tab named by getType(); on the MINE and WAITING tabs it then asks the IM service for the
 * same conversations and merges their last message, unread count and time into the server rows.
 * Server results and IM callbacks both feed mergeConversations, which maintains the conversations
 * list, and every display goes through showConversationList. Listeners are added in onCreate
 * before the first load and removed in detachView. The page is reloaded on create, on each resume
 * and on every reception state change.
 */
package app.reception.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import app.http.HttpManager;
import app.http.callback.ResponseCallback;
import app.http.request.ExpoRequest;
import app.im.callback.conversation.ConversationListCallback;
import app.im.reception.ChatMsgUtils;
import app.im.reception.ImBiz;
import app.reception.ReceptionConstants;
import app.reception.contract.ConversationContract;
import app.bridge.listener.GroupListener;
import app.util.collection.CollectionUtils;
import app.common.thread.MainThreadHandler;

import com.alibaba.digitalexpo.base.biz.http.BasePageResponse;
import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.base.mvp.BasePresenter;
import com.alibaba.digitalexpo.base.mvp.IContract;
import com.alibaba.digitalexpo.im.R;
import com.alibaba.digitalexpo.im.common.chat.msg.IMChatMsg;
import com.alibaba.digitalexpo.im.common.chat.msg.content.IMCustomMsgContent;
import com.alibaba.digitalexpo.im.common.chat.msg.content.IMTextMsgContent;
import com.alibaba.digitalexpo.im.common.chat.type.MsgType;
import com.alibaba.digitalexpo.im.common.conversation.IMConversation;
import com.alibaba.digitalexpo.workspace.im.conversation.bean.ReceptionConversationInfo;

import okhttp3.ResponseBody;

import im.core.ImException;
import im.core.ImSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;

/**
 * 我的接待、待接待、其他接待、已结束的 presenter 抽取
 *
 */
public abstract class AbstractConversationPresenter<V extends ConversationContract.ConversationViewContract> extends BasePresenter<V> implements ConversationContract.ConversationPresenterContract<V>, ConversationListCallback, ImBiz.ReceptionStateListener {

    /**
     * The merged list the view shows. It stays null until the first server result, and
     * mergeConversations then either replaces it or updates its rows in place.
     */
    public List<ReceptionConversationInfo> conversations;
    /**
     * The last IM list accepted by onConversationsRemoved, kept sorted newest-modified first so
     * the next push can be compared with it position by position.
     */
    private ArrayList<IMConversation> cachedImConversations = new ArrayList<>();

    /**
     * The latest IM list passed to onConversationsLoaded.
     */
    public List<IMConversation> imConversations;

    /**合并sdk数据以及本地数据
     *
     * @param src 接口接口数据
     * @param changedSrc 变化的sdk数据
     */
    private synchronized void mergeConversations(List<ReceptionConversationInfo> src, List<IMConversation> changedSrc) {
        // IM results reach every tab, also one whose server list has not arrived yet.
        if (src == null) {
            // A null server list leaves conversations untouched and also skips the final sort.
            return;
        }
        // First fill: with nothing held yet, src is taken as the list as it is. No IM data is
        // applied in this branch, even when changedSrc is given.
        if (conversations == null || conversations.isEmpty()) {
            // On the OTHERS tab a row shows the service name instead of a message, so every row's
            // message is replaced before display.
            if(isOthers()&&src!=null&&!src.isEmpty()){
                for (ReceptionConversationInfo info:src){
                    info.setMessage(info.getCustomServiceName());
                }
            }
            conversations = src;
        } else {
            // A server list that is a different object from the held one would lose the fields
            // that came from IM. For each held row, the unread count, rank and message id are
            // copied onto the first server row with the same app cid.
            if (src != conversations) {
                for (ReceptionConversationInfo info : conversations) {
                    for (ReceptionConversationInfo info2 : src) {
                        if (TextUtils.equals(info.getAppCid(), info2.getAppCid())) {
                            info2.setUnread(info.getUnread());
                            info2.setRank(info.getRank());
                            info2.setMessageId(info.getMessageId());
                            break;
                        }
                    }
                }
            }
            // With IM data, every row of src is re-ranked. The rank resets to 0, and a matching IM
            // conversation sets it to the list size minus that conversation's position: in a list
            // of 3, the first gets rank 3 and the last gets rank 1. This branch changes the rows
            // of src in place and does not reassign conversations.
            if (changedSrc!=null&&!changedSrc.isEmpty()) {
                for (ReceptionConversationInfo info : src) {
                    info.setRank(0);
                    for (IMConversation conversation : changedSrc) {
                        // indexOf returns the first element equal to this conversation, and that
                        // position sets the rank.
                        int index = changedSrc.indexOf(conversation);
                        if (TextUtils.equals(conversation.getCid(), info.getAppCid())) {
                            applyLastMessage(info, conversation);
                            info.setRank( changedSrc.size()-index);
                        }
                    }
                }
            } else {
                // Without IM data, the server list replaces the held one, after the same
                // OTHERS-tab rename as on first fill.
                if(isOthers()&&!src.isEmpty()){
                    for (ReceptionConversationInfo info:src){
                        info.setMessage(info.getCustomServiceName());
                    }
                }
                conversations = src;
            }

        }


        // Whichever branch ran, the held list ends sorted by message timestamp, newest first; rank
        // plays no part in the order.
        Collections.sort(conversations, (o1, o2) -> Long.compare(o2.getMessageTimestamp(), o1.getMessageTimestamp()));
    }

    /**应用im中的最新消息，im中有消息则用im的没有则用接口数据
     *
     * @param receptionConversationInfo 接待列表数据
     * @param conversation
     * @return
     */
    private ReceptionConversationInfo applyLastMessage(ReceptionConversationInfo receptionConversationInfo, IMConversation conversation){
        // Changes the given row in place and returns that same row. A null row or a null IM
        // conversation leaves it as it is.
        if (receptionConversationInfo!=null&&conversation!=null){
            // On the MINE and WAITING tabs the IM last message drives the row. On OTHERS the
            // service name is shown, and FINISHED rows are not changed.
            if(isMine()||isWaiting()){
                IMChatMsg lastMsg = conversation.getLastMsg();
                // With no last message nothing is updated, not even the unread count.
                if (lastMsg!=null){
                    // Starts from the current text. Message types not handled below, or
                    // resource-backed types while no view is attached, keep the old text.
                    String message =  receptionConversationInfo.getMessage();
                    switch (lastMsg.getMsgType()){
                        // Text messages show their own text. Image, audio and the custom types
                        // listed below show a fixed string from the view's resources.
                        case TEXT:
                            IMTextMsgContent textMsgContent = lastMsg.getMsgContent();
                            message = textMsgContent.getText();
                            break;
                        case IMAGE:
                            if(view!=null){
                                message = view.getStringRes(R.string.im_last_msg_image);
                            }

                            break;
                        case AUDIO:
                            if(view!=null){
                                message = view.getStringRes(R.string.im_last_msg_audio);
                            }

                            break;
                        case CUSTOM:
                            IMCustomMsgContent customMsgContent = lastMsg.getMsgContent();
                            if(customMsgContent!=null&&view!=null){
                                // Custom types 5 and 6 share one string and type 4 has another.
                                // Only these custom types take the IM creation time divided by
                                // 1000, and only when it is positive; any other custom type keeps
                                // both its text and its time.
                                if(customMsgContent.getType()==5||customMsgContent.getType()==6){
                                    message = view.getStringRes(R.string.im_last_msg_business_card);
                                    if (lastMsg.getCreateTime()>0){
                                        receptionConversationInfo.setMessageTimestamp(lastMsg.getCreateTime()/1000);
                                    }
                                }else if(customMsgContent.getType()==4){
                                    message = view.getStringRes(R.string.im_last_msg_business_card_require);
                                    if (lastMsg.getCreateTime()>0){
                                        receptionConversationInfo.setMessageTimestamp(lastMsg.getCreateTime()/1000);
                                    }
                                }
                            }

                            break;
                    }
                    // The conversation currently open in chat keeps its local unread count, which
                    // markAsRead zeroed, instead of taking the IM count.
                    if(!TextUtils.equals( receptionConversationInfo.getAppCid(), ImBiz.getInstance().getChattingConversationId())&&(isMine()||isWaiting())){
                        receptionConversationInfo.setUnread(conversation.getUnread());
                    }

                    receptionConversationInfo.setMessage(message);
                    // An empty IM message id leaves the stored id in place.
                    if (!TextUtils.isEmpty(lastMsg.getMsgId())){
                        receptionConversationInfo.setMessageId(lastMsg.getMsgId());
                    }
                    // Known, non-custom types take the creation time divided by 1000 when it is
                    // positive, so 1500 becomes 1. Custom times were set above, and unknown types
                    // keep the server time.
                    if (lastMsg.getMsgType()!= MsgType.UNKNOWN&&lastMsg.getMsgType()!=MsgType.CUSTOM){


                        if(lastMsg.getCreateTime()>0){

                            receptionConversationInfo.setMessageTimestamp(lastMsg.getCreateTime()/1000);
                        }
                    }


                }
            }else if(isOthers()){
                receptionConversationInfo.setMessage(receptionConversationInfo.getCustomServiceName());
            }

        }
        return receptionConversationInfo;
    }

    /**
     *  接待列表的 cid 列表
     * @param receptionConversations
     * @return
     */
    private ArrayList<String> extractAppCidList(List<ReceptionConversationInfo> receptionConversations) {
        // Collects app cids in list order, null ones included. A null or empty input gives an
        // empty list.
        ArrayList<String> list = new ArrayList<>();
        if (receptionConversations != null && !receptionConversations.isEmpty()) {
            for (ReceptionConversationInfo conversation : receptionConversations) {
                list.add(conversation.getAppCid());
            }
        }

        return list;
    }

    /**
     * 更新最近会话列表
     *
     * @param allImConversations
     */

    private void refreshConversations(ArrayList<IMConversation> allImConversations) {
        // Runs only while a view is attached and the held list is not empty, so an IM push that
        // arrives before the first server result shows nothing.
        if (view != null) {
            if(this.conversations!=null&&!this.conversations.isEmpty()){
                // Merges the held list with itself as src, so the copy step is skipped and only
                // the IM step runs: ranks, last messages, unread counts and the final sort.
                mergeConversations(this.conversations, allImConversations);
                showConversationList();
            }

        }

    }


    /**
     * 刷新接待列表
     */
    private void showConversationList() {
        // A null list or a detached view makes this throw, and the exception is only printed.
        try {


            // The view gets a copy, so later sorting of conversations does not reorder what the
            // view holds. The row objects themselves are shared.
            ArrayList<ReceptionConversationInfo> conversationInfos = new ArrayList<>(conversations);
            view.showConversations(conversationInfos);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否在其他接待页面
     *
     * @return
     */
    private boolean isOthers() {
        return TextUtils.equals(getType(), ConversationContract.ConversationPresenterContract.TYPE_OTHERS);
    }

    /**
     * 从接口加载接待列表
     */
    @Override
    public void loadConversations() {
        // Requests the tab's sessions with relId sent empty, receptionStatus set to the tab type,
        // and pageFlag set to true.
        ExpoRequest expoGetRequest = new ExpoGetRequest(ReceptionConstants.SESSION_PAGE_PATH);
        expoGetRequest.putParams("relId", "");
        // 类型：MINE、WAITING、OTHERS、FINISHED
        expoGetRequest.putParams("receptionStatus", getType());
        expoGetRequest.putParams("pageFlag", Boolean.TRUE);
        // Each branch checks view first, so a response that arrives after detach is dropped.
        HttpManager.execute(expoGetRequest, new ResponseCallback<BaseResponse<BasePageResponse<ReceptionConversationInfo>>>() {
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable exception) {
                super.onFailure(call, exception);

                if (view != null) {
                    ((ConversationContract.ConversationViewContract) viewOfError(AbstractConversationPresenter.this)).onError(exception.getMessage());
                }
            }

            @Override
            public void onSuccess(BaseResponse<BasePageResponse<ReceptionConversationInfo>> response) {
                if (view != null) {
                    if (response.isSuccess()) {
                        if (response.getResultInfo() != null) {

                            // The server page goes through the merge with no IM data. On the first
                            // load it becomes the held list; after that it replaces the held list
                            // while keeping the IM-derived fields.
                            applyConversations(AbstractConversationPresenter.this,response.getResultInfo().getList(),null);

                            // MINE and WAITING pass the page's cids to syncReadStatus instead of
                            // showing the list directly. The other tabs show it at once.
                            if (isMine() || isWaiting()) {


                                syncReadStatus(extractAppCids(AbstractConversationPresenter.this,response.getResultInfo().getList()));

                            }else {
                                refreshCurrentView(AbstractConversationPresenter.this);
                            }
                            if (conversations != null) {
                                // After every successful load, a copy of the held list is stored
                                // in ImBiz under this tab's type. This happens before any IM
                                // answer is merged.
                                ImBiz.getInstance().putConversations(getType(), new ArrayList<>(conversations));
                            }

                        }

                    } else {
                       ((ConversationContract.ConversationViewContract) viewOfFailure(AbstractConversationPresenter.this)).onError(response.getErrorMsg());
                    }
                }

            }
        });
    }



    @Override
    public void onConversationsLoaded(ArrayList<IMConversation> allImConversations) {
        // The merge runs on the calling thread; only the display is posted to the main thread.
        this.imConversations = allImConversations;
        mergeConversations(this.conversations, allImConversations);
        MainThreadHandler.postToMain(() -> showConversationList());
    }

    @Override
    public void onReceptionStateChanged(String conversationId, String state, String appUid) {
        // A state change for any conversation reloads the whole page from the server.
        loadConversations();
    }

    @Override
    public void detachView() {
        // Both listeners are removed before the base detach, so this presenter is no longer
        // registered with the IM service or ImBiz.
        ImSdk.getService(GroupListener.class).removeConversationListener(this);
        ImBiz.getInstance().removeListener(this);
        super.detachView();
    }

    @Override
    public void markAsRead(String cid, String msgId) {
        // Only the MINE tab marks rows as read. It tells the IM service which conversation is
        // active, records that cid as the chatting one so applyLastMessage leaves its unread count
        // alone, and zeroes the unread count of every local row with that cid. The view is not
        // refreshed here.
        if (isMine()) {
            ImSdk.getService(GroupListener.class).setActiveConversation(cid, msgId);
            ImBiz.getInstance().setChattingConversationId(cid);
            // Expects conversations to have been loaded already.
            for (ReceptionConversationInfo conversationInfo : conversations) {
                if (TextUtils.equals(cid, (conversationInfo.getAppCid()))) {
                    conversationInfo.setUnread(0);
                }

            }
        }


    }

    @Override
    public boolean isWaiting() {
        return TextUtils.equals(getType(), ConversationContract.ConversationPresenterContract.TYPE_WAITING);
    }

    /**
     * An empty cid list shows the current list at once. Otherwise the IM service is asked for
     * those conversations, and nothing is shown here.
     */
    public void syncReadStatus(ArrayList<String> arrayList){
        if (CollectionUtils.isEmpty(arrayList)) {
            showConversationList();
        } else {
            ImSdk.getService(GroupListener.class).loadConversations(arrayList);
        }
    }

    @Override
    public boolean isMine() {
        return TextUtils.equals(getType(), ConversationContract.ConversationPresenterContract.TYPE_MINE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners are added before the first load is started.
        ImSdk.getService(GroupListener.class).addConversationListener(this);
        ImBiz.getInstance().addListener(this);
        loadConversations();
    }

    @Override
    public void onFailure(int code, ImException imException) {
        // On IM failure, the held list is merged with no IM data, which re-sorts it and renames
        // OTHERS rows, and it is then shown on the main thread.
        mergeConversations(conversations, null);
        MainThreadHandler.postToMain(() -> showConversationList());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the page from the server.
        loadConversations();
    }

    @Override
    public void onConversationsUpdated(ArrayList<IMConversation> conversations) {

    }

    @Override
    public void onConversationsRemoved(ArrayList<IMConversation> removedConversations) {
        // A null or empty push is ignored. Any other push is merged as the current IM list.
        if (removedConversations==null||removedConversations.isEmpty()){
            return;
        }

        // The push is skipped when it matches the cached list: the same size and, at each
        // position, the same cid with the same last message according to ChatMsgUtils.isSameMsg.
        // Any other difference triggers a refresh.
        boolean isEqualsLastList = cachedImConversations!=null&&!cachedImConversations.isEmpty();
        if (isEqualsLastList){
            isEqualsLastList = cachedImConversations.size() == removedConversations.size();
            if (isEqualsLastList){
                for (int i=0;i<cachedImConversations.size();i++){
                    IMConversation lastConversation = cachedImConversations.get(i);
                    IMConversation conversation = removedConversations.get(i);
                    if (TextUtils.equals(lastConversation.getCid(),conversation.getCid())){
                        if (!ChatMsgUtils.isSameMsg(lastConversation.getLastMsg(),conversation.getLastMsg())){
                            isEqualsLastList = false;
                            break;
                        }
                    }else {
                        isEqualsLastList = false;
                    }
                }
            }
        }
        if (isEqualsLastList){
            return;
        }
        // The pushed list becomes the cache and is sorted newest-modified first in place. The
        // refresh below therefore sees that order, and the next push must arrive in the same order
        // to count as unchanged.
        cachedImConversations = removedConversations;
        Collections.sort(cachedImConversations, (o1, o2) -> Long.compare(o2.getModifyTime(), o1.getModifyTime()));

        // The refresh runs on the main thread.
        MainThreadHandler.postToMain(() -> refreshConversations(removedConversations));
    }

    /**
     * Static forwarders that let the anonymous HTTP callback reach private members. Every viewOf
     * variant returns the same view field.
     */
    public static ArrayList extractAppCids(AbstractConversationPresenter abstractConversationPresenter, List list) {
        return abstractConversationPresenter.extractAppCidList( list);
    }

    public static void refreshCurrentView(AbstractConversationPresenter abstractConversationPresenter) {
        abstractConversationPresenter.showConversationList();
    }

    public static IContract.IView viewOf(AbstractConversationPresenter abstractConversationPresenter) {
        return abstractConversationPresenter.view;
    }

    public static void applyConversations(AbstractConversationPresenter abstractConversationPresenter, List src, List changedSrc) {
        abstractConversationPresenter.mergeConversations(src, changedSrc);
    }

    public static IContract.IView viewOfError(AbstractConversationPresenter abstractConversationPresenter) {
        return abstractConversationPresenter.view;
    }

    public static IContract.IView viewOfFailure(AbstractConversationPresenter abstractConversationPresenter) {
        return abstractConversationPresenter.view;
    }

    public static IContract.IView viewOfRequestError(AbstractConversationPresenter abstractConversationPresenter) {
        return abstractConversationPresenter.view;
    }
}
