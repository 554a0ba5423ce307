/*
 * Wraps the native interaction room and message services. Entering or leaving a room, publishing a
 * notice, sending comments, likes and custom messages, and fetching room details are each built
 * into a native request, and the native result is converted into an app model for the caller's
 * callback. The native services are looked up through ImUserService on each call. When the one a
 * call needs is null, the caller gets a -1 failure with a fixed message and nothing is sent. After
 * onInit, incoming comment, custom message, like, notice and viewer count notifications are
 * wrapped into notice models and passed to every registered RoomCallback.
 */
package app.im.core;

import app.bridge.listener.ApiCallback;
import app.common.log.Logger;
import app.im.callback.Callback;
import app.im.callback.SuccessCallback;
import app.im.callback.room.RoomCallback;
import app.im.callback.room.RoomDetailCallback;
import app.im.callback.room.SendCommentCallback;
import app.im.callback.room.SendCustomMessageCallback;
import app.im.callback.room.SendLikesCallback;
import app.im.model.CommentNotice;
import app.im.model.CustomMessageNotice;
import app.im.model.LikesNotice;
import app.im.model.RoomDetail;
import app.im.model.RoomNoticeNotice;
import app.im.model.SendCommentResult;
import app.im.model.SendCustomMessageResult;
import app.im.model.SendLikesResult;
import app.im.model.SendMessageRequest;
import app.im.model.ViewerCountNotice;

import com.alibaba.dingpaas.base.DPSError;
import com.alibaba.dingpaas.base.DPSUserId;
import com.alibaba.dingpaas.interaction.InteractionCommentNtf;
import com.alibaba.dingpaas.interaction.InteractionCommonCb;
import com.alibaba.dingpaas.interaction.InteractionCustomMsgNtf;
import com.alibaba.dingpaas.interaction.InteractionEnterRoomReq;
import com.alibaba.dingpaas.interaction.InteractionGetRoomDeitalCb;
import com.alibaba.dingpaas.interaction.InteractionGetRoomDetailReq;
import com.alibaba.dingpaas.interaction.InteractionGetRoomDetailRsp;
import com.alibaba.dingpaas.interaction.InteractionLeaveRoomReq;
import com.alibaba.dingpaas.interaction.InteractionLikesNtf;
import com.alibaba.dingpaas.interaction.InteractionMessageNotificationListener;
import com.alibaba.dingpaas.interaction.InteractionPublishNoticeReq;
import com.alibaba.dingpaas.interaction.InteractionRoomNoticeNtf;
import com.alibaba.dingpaas.interaction.InteractionRoomNotificationListener;
import com.alibaba.dingpaas.interaction.InteractionRoomViewerCountNtf;
import com.alibaba.dingpaas.interaction.InteractionSendCommentCb;
import com.alibaba.dingpaas.interaction.InteractionSendCommentReq;
import com.alibaba.dingpaas.interaction.InteractionSendCommentRsp;
import com.alibaba.dingpaas.interaction.InteractionSendCustomMessageCb;
import com.alibaba.dingpaas.interaction.InteractionSendCustomMessageReq;
import com.alibaba.dingpaas.interaction.InteractionSendCustomMessageRsp;
import com.alibaba.dingpaas.interaction.InteractionSendLikesCb;
import com.alibaba.dingpaas.interaction.InteractionSendLikesReq;
import com.alibaba.dingpaas.interaction.InteractionSendLikesRsp;

import im.core.ImException;

import java.util.HashMap;

/**
 * Interaction room and message service; forwards room notifications to registered listeners
 */
public final class InteractionService extends BaseListenerManager<RoomCallback> implements ApiCallback, InteractionRoomNotificationListener, InteractionMessageNotificationListener {
    /**
     * Assigned once, inside the locked block of getInstance.
     */
    private static InteractionService instance;

    /**
     * Source of the native room and message services. They are fetched from it on every call
     * because either may be null, and each method checks before use.
     */
    private final ImUserService serviceHolder;

    /**
     * The same CommentNotice object goes to each listener in iteration order. With no listeners
     * the notice is built but dropped.
     */
    private void dispatchCommentNtf(CommentNotice commentNtf) {
        if (!listeners.isEmpty()) for (RoomCallback listener : listeners) {
            listener.onComment(commentNtf);
        }
    }

    private void dispatchCustomMessageNtf(CustomMessageNotice customMsgNtf) {
        if (!listeners.isEmpty()) for (RoomCallback listener : listeners) {
            listener.onCustomMessage(customMsgNtf);
        }
    }

    /**
     * Shared early-exit path for every request method: the callback fails with code -1 and the
     * fixed text "Get room service fail!" before any native call is made.
     */
    private void notifyServiceUnavailable(Callback callback) {
        dispatchFailure(callback, -1, "Get room service fail!");
    }

    private void dispatchLikesNtf(LikesNotice likeNtf) {
        if (!listeners.isEmpty()) for (RoomCallback listener : listeners) {
            listener.onLikes(likeNtf);
        }
    }

    private void dispatchRoomNoticeNtf(RoomNoticeNotice noticeNtf) {
        if (!listeners.isEmpty()) for (RoomCallback listener : listeners) {
            listener.onRoomNotice(noticeNtf);
        }
    }

    private void dispatchViewerCountNtf(ViewerCountNotice viewerNtf) {
        if (!listeners.isEmpty()) for (RoomCallback listener : listeners) {
            listener.onViewerCount(viewerNtf);
        }
    }

    @Override
    public void addRoomListener(RoomCallback request) {
        // Added listeners receive all five notification kinds through the dispatch helpers, but
        // only after onInit has hooked this object into the native services.
        addListener(request);
    }

    @Override
    public void removeRoomListener(RoomCallback request) {
        removeListener(request);
    }

    /**
     * Takes the ImUserService singleton once, so every later service lookup goes through that
     * holder.
     */
    private InteractionService() {
        serviceHolder = ImUserService.getInstance();
    }

    /**
     * Double-checked locking, so the first caller builds the single instance.
     */
    public static InteractionService getInstance() {
        if (instance == null) {
            synchronized (InteractionService.class) {
                if (instance == null) {
                    instance = new InteractionService();
                }
            }
        }

        return instance;
    }

    /**
     * Publish the room's notice
     *
     * @param roomId roomId
     * @param notice notice
     */
    @Override
    public void publishRoomNotice(String roomId, String notice, SuccessCallback success) {
        if (serviceHolder.getInteractionRoomService() == null) {
            notifyServiceUnavailable(success);
            return;
        }

        // The notice text is sent as given, and the outcome goes to success, or through
        // dispatchError on failure.
        InteractionPublishNoticeReq request = new InteractionPublishNoticeReq(roomId, notice);
        serviceHolder.getInteractionRoomService().publishRoomNotice(request, new InteractionCommonCb() {
            @Override
            public void onSuccess() {
                // A null success is allowed, and the result is then dropped.
                if (success != null) success.onSuccess();
            }

            @Override
            public void onFailure(DPSError dpsError) {
                dispatchError(success, dpsError);
            }
        });
    }

    /**
     * Send comments in the room
     *
     * @param roomId      roomId
     * @param content     content
     * @param extension   extension
     * @param cb     cb
     */
    @Override
    public void sendComment(String roomId, String content, HashMap<String, String> extension, SendCommentCallback cb) {
        if (serviceHolder.getInteractionMessageService() == null) {
            notifyServiceUnavailable(cb);
            return;
        }

        // Fields are set directly on the native request, and the extension map is handed over as
        // passed in, null included.
        InteractionSendCommentReq request = new InteractionSendCommentReq();
        request.roomId = roomId;
        request.content = content;
        request.extension = extension;
        serviceHolder.getInteractionMessageService().sendComment(request, new InteractionSendCommentCb() {
            @Override
            public void onSuccess(InteractionSendCommentRsp interactionSendCommentRsp) {
                if (cb !=null) {
                    // The native response is converted with SendCommentResult.create before it
                    // reaches the caller.
                    cb.onCommentSent(SendCommentResult.create(interactionSendCommentRsp));
                }
            }

            @Override
            public void onFailure(DPSError dpsError) {
                dispatchError(cb, dpsError);
            }
        });
    }

    @Override
    public void onInit() {
        // Registers this object for room notifications (notice, viewer count). If a service is
        // null at this point, this object is not set as its listener, and those notifications are
        // not forwarded until onInit runs again with the service present.
        if (serviceHolder.getInteractionRoomService() != null) {
            serviceHolder.getInteractionRoomService().setListener(this);
        }

        if (serviceHolder.getInteractionMessageService() != null) {
            // Registers this object for message notifications (comment, custom message, likes).
            serviceHolder.getInteractionMessageService().setListener(this);
        }
    }

    /**
     * Send a like to the room
     *
     * @param roomId roomId
     */
    @Override
    public void sendLikes(String roomId, SendLikesCallback cb) {
        if (serviceHolder.getInteractionMessageService() == null) {
            notifyServiceUnavailable(cb);
            return;
        }

        // The count is fixed at 1, so each call sends one like. Sending five likes takes five
        // calls.
        InteractionSendLikesReq request = new InteractionSendLikesReq(roomId, 1);
        serviceHolder.getInteractionMessageService().sendLikes(request, new InteractionSendLikesCb() {
            @Override
            public void onSuccess(InteractionSendLikesRsp interactionSendLikesRsp) {
                if (cb !=null) {
                    cb.onLikesSent(SendLikesResult.create(interactionSendLikesRsp));
                }
            }

            @Override
            public void onFailure(DPSError dpsError) {
                dispatchError(cb, dpsError);
            }
        });
    }

    /**
     * Enter the room
     *
     * @param id        roomId
     * @param nickname  nickname
     * @param successId success
     */
    @Override
    public void enterRoom(String id, String nickname, SuccessCallback successId) {
        if (serviceHolder.getInteractionRoomService() == null) {
            notifyServiceUnavailable(successId);
            return;
        }

        InteractionEnterRoomReq request = new InteractionEnterRoomReq(id, nickname);
        // On success the caller gets only onSuccess with no data, and a null successId simply
        // ignores the result.
        serviceHolder.getInteractionRoomService().enterRoom(request, new InteractionCommonCb() {
            @Override
            public void onSuccess() {
                if (successId != null) successId.onSuccess();
            }

            @Override
            public void onFailure(DPSError dpsError) {
                dispatchError(successId, dpsError);
            }
        });
    }

    /**
     * Exit the room
     *
     * @param roomId    roomId
     * @param successId success
     */
    @Override
    public void leaveRoom(String roomId, SuccessCallback successId) {
        if (serviceHolder.getInteractionRoomService() == null) {
            notifyServiceUnavailable(successId);
            return;
        }

        // The leave request carries only the room id, and success or failure goes back through
        // successId exactly as in enterRoom.
        InteractionLeaveRoomReq request = new InteractionLeaveRoomReq(roomId);
        serviceHolder.getInteractionRoomService().leaveRoom(request, new InteractionCommonCb() {
            @Override
            public void onSuccess() {
                if (successId != null) successId.onSuccess();
            }

            @Override
            public void onFailure(DPSError dpsError) {
                dispatchError(successId, dpsError);
            }
        });
    }

    /**
     * Comment notification
     *
     * @param dpsId              dpsId
     * @param roomId             roomId
     * @param commentNotificaton commentNotificaton
     */
    @Override
    public void onCommentNtf(DPSUserId dpsId, String roomId, InteractionCommentNtf commentNotificaton) {
        // The comment content is logged at debug level before listeners are told.
        Logger.debug("IMInteractiveService commentNtf: " + commentNotificaton.getContent());
        dispatchCommentNtf(CommentNotice.create(dpsId, roomId, commentNotificaton));
    }

    /**
     * Custom message notification
     *
     * @param dpsId              dpsId
     * @param roomId             roomId
     * @param customMessageNtf   customMessageNtf
     */
    @Override
    public void onCustomMessageNtf(DPSUserId dpsId, String roomId, InteractionCustomMsgNtf customMessageNtf) {
        // The sender id and room id are passed along with the native notification, so listeners
        // can tell which room the message came from.
        dispatchCustomMessageNtf(CustomMessageNotice.create(dpsId, roomId, customMessageNtf));
    }

    /**
     * Like notification
     *
     * @param dpsId              dpsId
     * @param roomId             roomId
     * @param likesCountNotification likesCountNotification
     */
    @Override
    public void onLikesCountNtf(DPSUserId dpsId, String roomId, InteractionLikesNtf likesCountNotification) {
        // Like-count notifications are wrapped as LikesNotice, keeping the sender and room.
        dispatchLikesNtf(LikesNotice.create(dpsId, roomId, likesCountNotification));
    }

    /**
     * Room notice notification
     *
     * @param dpsId                 dpsId
     * @param roomId                roomId
     * @param roomNoticeNotification roomNoticeNotification
     */
    @Override
    public void onRoomNoticeNtf(DPSUserId dpsId, String roomId, InteractionRoomNoticeNtf roomNoticeNotification) {
        // Fires for notices published by anyone, this client's own publishRoomNotice calls
        // included, if the native service echoes them back.
        dispatchRoomNoticeNtf(RoomNoticeNotice.create(dpsId, roomId, roomNoticeNotification));
    }

    /**
     * Number of viewers
     *
     * @param dpsId                      dpsId
     * @param roomId                     roomId
     * @param roomViewerCountNotification roomViewerCountNotification
     */
    @Override
    public void onViewersCountNtf(DPSUserId dpsId, String roomId, InteractionRoomViewerCountNtf roomViewerCountNotification) {
        // Viewer counts arrive through the room service listener set in onInit.
        dispatchViewerCountNtf(ViewerCountNotice.create(dpsId, roomId, roomViewerCountNotification));
    }

    /**
     * Retrieve room details
     *
     * @param roomId   roomId
     * @param callback callback
     */
    @Override
    public void getRoomDetail(String roomId, RoomDetailCallback callback) {
        if (serviceHolder.getInteractionRoomService() == null) {
            notifyServiceUnavailable(callback);
            return;
        }

        InteractionGetRoomDetailReq request = new InteractionGetRoomDetailReq(roomId);
        serviceHolder.getInteractionRoomService().getRoomDetail(request, new InteractionGetRoomDeitalCb() {
            @Override
            public void onSuccess(InteractionGetRoomDetailRsp interactionGetRoomDetailRsp) {
                if (callback != null) {
                    // The response is converted with RoomDetail.create, and a null callback drops
                    // it.
                    callback.onRoomDetail(RoomDetail.create(interactionGetRoomDetailRsp));
                }
            }

            @Override
            public void onFailure(DPSError dpsError) {
                if (callback != null) {
                    // Failure is reported here directly, not through dispatchError. A null
                    // dpsError yields code -1, otherwise the error's own code is used, and in both
                    // cases an ImException is built from the same dpsError.
                    callback.onFailure(dpsError == null ? -1 : dpsError.getCode(), ImException.fromDpsError(dpsError));
                }
            }
        });
    }

    /**
     * Send custom message in room
     *
     * @param request  request
     * @param callback callback
     */
    @Override
    public void sendCustomMessage(SendMessageRequest request, SendCustomMessageCallback callback) {
        if (serviceHolder.getInteractionMessageService() == null) {
            notifyServiceUnavailable(callback);
            return;
        }

        // Each field is copied from the app's SendMessageRequest one to one: room id, subtype,
        // body, priority and receivers.
        InteractionSendCustomMessageReq interactionSendCustomMessageReq = new InteractionSendCustomMessageReq();
        interactionSendCustomMessageReq.roomId = request.getRoomId();
        interactionSendCustomMessageReq.subType = request.getSubType();
        interactionSendCustomMessageReq.body = request.getBody();
        interactionSendCustomMessageReq.priority = request.getPriority();
        interactionSendCustomMessageReq.receivers = request.getReceivers();

        serviceHolder.getInteractionMessageService().sendCustomMessage(interactionSendCustomMessageReq, new InteractionSendCustomMessageCb() {
            @Override
            public void onSuccess(InteractionSendCustomMessageRsp interactionSendCustomMessageRsp) {
                if (callback !=null) {
                    // The native response is converted with SendCustomMessageResult.create before
                    // it reaches the caller.
                    callback.onCustomMessageSent(SendCustomMessageResult.create(interactionSendCustomMessageRsp));
                }
            }

            @Override
            public void onFailure(DPSError dpsError) {
                dispatchError(callback, dpsError);
            }
        });
    }
}
