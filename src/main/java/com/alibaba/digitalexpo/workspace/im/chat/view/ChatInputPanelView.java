/*
 * Provides the chat input bar. Its text field wraps and grows to six lines, and a send button
 * replaces the menu button once trimmed text exists. An extension area holds a menu for images and
 * business cards, which is built on first use. Text, picked images and business-card taps all
 * leave through the InputActionListener set by the host. Picking images first records which picker
 * is pending and requests permissions; the picker then opens from the permission callback or from
 * onRequestPermissionsResult. The text watcher is attached only while the soft keyboard is
 * visible, driven by window insets.
 */
package com.alibaba.digitalexpo.workspace.im.chat.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import app.common.ImageLoaderEngine;
import com.alibaba.digitalexpo.base.utils.os.PermissionUtil;
import app.ui.util.ToastUtil;
import app.chat.menu.ChatMenuItemClickListener;
import ui.actionsheet.ActionSheetDialog;

import com.alibaba.digitalexpo.base.biz.widget.BaseBindingFrameLayout;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.ViewChatInputPanelBinding;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

/**
 * IM消息输入面板
 * 1.输入消息
 * 2.发送消息
 * 3.展示扩展按钮
 */
public class ChatInputPanelView extends BaseBindingFrameLayout<ViewChatInputPanelBinding> implements ChatMenuItemClickListener {

    /**
     * Item codes given to ChatMoreMenuView; they come back through onItemClick, and removeMenuItem
     * uses them to find an item.
     */
    private static final int MENU_TYPE_NONE = 0;
    private static final int MENU_TYPE_IMAGE = 1;
    private static final int MENU_TYPE_BUSINESS_CARD = 2;

    private InputActionListener actionListener;
    /**
     * Resizes the field and swaps the buttons after each edit. onImeInsetsChanged attaches and
     * detaches it, so edits made while the keyboard is hidden leave the buttons as they were.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            ViewGroup.LayoutParams params = binding.etChat.getLayoutParams();
            int height = params.height;
            // From six lines on, the height is pinned to the first six lines plus padding.
            // Example: 40 px lines with 12 px top and bottom padding give getLineTop(6) = 240 and
            // a height of 264.
            if (binding.etChat.getLineCount() >= 6) {
                Layout layout = binding.etChat.getLayout();
                int lineHeight = layout.getLineTop(6);
                params.height = lineHeight + binding.etChat.getCompoundPaddingTop() + binding.etChat.getCompoundPaddingBottom();
            } else if (binding.etChat.getLineCount() < 6 && params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                params.height = -2; // ViewGroup.LayoutParams.WRAP_CONTENT 的值是 -2
            }
            // Layout params are reapplied only when the height changed, which avoids a new layout
            // pass on every keystroke.
            if (height != params.height) {
                binding.etChat.setLayoutParams(params);
            }

            // Whitespace-only text counts as empty, so the menu button stays visible.
            String text = TextUtils.isEmpty(editable) ? "" : editable.toString().trim();
            if (TextUtils.isEmpty(text)) {
                binding.btnSend.setVisibility(GONE);
                binding.btnMenus.setVisibility(VISIBLE);
            } else {
                binding.btnSend.setVisibility(VISIBLE);
                binding.btnMenus.setVisibility(GONE);
            }

        }
    };
    private ChatMoreMenuView moreMenuView;
    /**
     * Pending picker choice: null means nothing is pending, true means the gallery and false the
     * camera. onRequestPermissionsResult consumes it.
     */
    private Boolean requestPermissionGallery = null;
    /**
     * Read only when the menu is first built; see setShowMenuBusiness.
     */
    private boolean showBusinessMenu = true;

    public ChatInputPanelView(@NonNull Context context) {
        super(context);
    }

    public ChatInputPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatInputPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void initViews() {
        // Turning off horizontal scrolling and lifting the line cap makes the text wrap, which the
        // watcher's six-line height rule relies on.
        binding.etChat.setHorizontallyScrolling(false);
        binding.etChat.setMaxLines(Integer.MAX_VALUE);

        // Treats the keyboard's send action like the send button and consumes only that action.
        binding.etChat.setOnEditorActionListener((textView, i, keyEvent) -> {
            if (i == EditorInfo.IME_ACTION_SEND) {
                sendTextMessage();
                return true;
            }
            return false;
        });

        binding.btnSend.setOnClickListener(this::onSendClick);

        binding.btnMenus.setOnClickListener(this::onMenusClick);

        ViewCompat.setOnApplyWindowInsetsListener(this, this::onApplyWindowInsets);
    }

    private void onSendClick(View view) {
        sendTextMessage();
    }

    public ChatMoreMenuView getMoreMenuView() {
        return moreMenuView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public void onDetachedFromWindow() {
        if (null != binding) {
            binding.etChat.removeTextChangedListener(textWatcher);
        }
        super.onDetachedFromWindow();
    }

    private void sendTextMessage() {
        // The raw text and the trimmed text must both be non-empty, so whitespace alone is never
        // sent.
        if (TextUtils.isEmpty(binding.etChat.getEditableText())) {
            return;
        }
        String text = binding.etChat.getEditableText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (actionListener != null) {
            // The limit counts encoded bytes, not characters. With Android's UTF-8 default, 5,400
            // CJK characters at 3 bytes each make 16,200 bytes and are refused, and the refused
            // text stays in the field. The check runs only when a listener is set, yet the field
            // is cleared even without one.
            if (text.getBytes().length >= 16000) {
                ToastUtil.showToast(getContext().getString(R.string.text_im_input_length_error));
                return;
            }
            // The listener receives the untrimmed Editable, not the trimmed string used for the
            // checks.
            actionListener.sendText(binding.etChat.getEditableText());
        }
        binding.etChat.setText("");
    }

    private void onMenusClick(View view) {
        if (checkClickAllowed(view)) {
            return;
        }
        // The keyboard is hidden before the menu is shown, and the insets listener hides the menu
        // when the keyboard comes up, so the two take turns.
        hideKeyboard();
        showMoreMenu();
    }


    private WindowInsetsCompat onImeInsetsChanged(View view, WindowInsetsCompat insets) {
        if (insets.isVisible(WindowInsetsCompat.Type.ime())) {
            binding.etChat.addTextChangedListener(textWatcher);
            if (null != moreMenuView) {
                moreMenuView.hide();
            }
        } else {
            binding.etChat.removeTextChangedListener(textWatcher);
        }
        return insets;
    }

    private ActionSheetDialog actionSheet;

    /**
     * The sheet is built once and kept, so later calls return at once. Position 0 is the camera
     * and position 1 the gallery, in the order the items are added.
     */
    private void showMediaChoiceSheet() {
        if (actionSheet != null) {
            return;
        }
        actionSheet = new ActionSheetDialog(getContext());
        actionSheet.addItem(getResources().getString(R.string.text_camera));
        actionSheet.addItem(getResources().getString(R.string.text_photo));
        actionSheet.setListener(new ActionSheetDialog.MenuListener() {
            @Override
            public void onItemSelected(int position, String selected) {
                switch (position) {
                    case 0:
                        requestMediaPermissions(false);
                        break;
                    case 1:
                        requestMediaPermissions(true);
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 打开照相
     */
    private void openCamera() {
        // Needs the view's context to be an Activity, or the cast throws. Takes a single photo
        // with cropping and compression enabled.
        PictureSelector.create((Activity) getContext()).openCamera(PictureMimeType.ofImage()) //单独拍照
                .isOriginalImageControl(true) //设置原图按钮可见
                .isEnableCrop(true)
                .isCompress(true) //是否压缩图片
                .minimumCompressSize(5 * 1024)
                .imageEngine(ImageLoaderEngine.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {

                    }

                    @Override
                    public void onCancel() {
                        // 结束
                    }

                });
    }

    /**
     * 打开相册
     */
    private void openGallery() {
        // Allows up to nine images in multiple-selection mode, with a camera entry in the grid; a
        // null or empty result is not forwarded.
        PictureSelector.create((Activity) getContext()).openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(PictureConfig.MULTIPLE) //单选or多选
                .maxSelectNum(9)
                .isCamera(true)
                .isOriginalImageControl(false)//设置原图
                .imageEngine(ImageLoaderEngine.getInstance())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        if (actionListener != null && result != null && !result.isEmpty()) {
                            actionListener.sendImages(result);
                        }
                    }

                    @Override
                    public void onCancel() {
                        //结束
                    }
                });
    }


    /**
     * Takes one path per item, trying the cropped file first, then the compressed, plain, original
     * and Android Q copy paths. If all of them are empty, that last value is still added, so a
     * non-empty input always yields one entry per item. Null or empty input gives an empty list.
     */
    private List<String> extractPaths(List<LocalMedia> medias) {
        List<String> list = new ArrayList<>();
        if (medias == null || medias.isEmpty()) {
            return list;
        }

        for (LocalMedia item : medias) {
            String filePath = item.getCutPath();
            if (TextUtils.isEmpty(filePath)) {
                filePath = item.getCompressPath();
            }
            if (TextUtils.isEmpty(filePath)) {
                filePath = item.getPath();
            }
            if (TextUtils.isEmpty(filePath)) {
                filePath = item.getOriginalPath();
            }
            if (TextUtils.isEmpty(filePath)) {
                filePath = item.getAndroidQToPath();
            }
            list.add(filePath);
        }
        return list;
    }

    private void showMoreMenu() {
        // The menu is built once, so showBusinessMenu matters only on the first call; later
        // changes go through setShowMenuBusiness.
        if (moreMenuView == null) {
            moreMenuView = new ChatMoreMenuView(getContext());
            List<ChatMoreMenuView.MenuItem> items = new ArrayList<>();
            ChatMoreMenuView.MenuItem imageMenu = new ChatMoreMenuView.MenuItem();
            imageMenu.setType(MENU_TYPE_IMAGE);
            imageMenu.setIconRes(R.drawable.ic_image);
            imageMenu.setTitle(getStringRes(R.string.text_image));
            items.add(imageMenu);
            if (showBusinessMenu) {
                ChatMoreMenuView.MenuItem businessCardMenu = new ChatMoreMenuView.MenuItem();
                businessCardMenu.setType(MENU_TYPE_BUSINESS_CARD);
                businessCardMenu.setIconRes(R.drawable.ic_business_card);
                businessCardMenu.setTitle(getStringRes(R.string.text_business_card));
                items.add(businessCardMenu);
            }
            moreMenuView.setMenuItems(items, this);
        }

        binding.flExtend.setVisibility(VISIBLE);
        // Clearing the container first detaches the reused menu view from its earlier add, because
        // a view that already has a parent cannot be added again.
        binding.flExtend.removeAllViews();
        binding.flExtend.addView(moreMenuView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        moreMenuView.show();
    }


    /**
     * Returns the insets as given, unconsumed, after updating the watcher and the menu.
     */
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        onImeInsetsChanged(v, insets);
        return insets;
    }

    /**
     * This is not a View callback, so the host has to pass it on. Mismatched array lengths return
     * without clearing the pending choice, and any single denial stops the picker from opening. In
     * every other case the pending choice is cleared.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (permissions.length != grantResults.length) {
            return;
        }
        boolean result = true;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                result = false;
                break;
            }
        }
        if (requestPermissionGallery != null) {
            if (result) {
                if (requestPermissionGallery) {
                    openGallery();
                } else {
                    openCamera();
                }
            }
            requestPermissionGallery = null;
        }
    }


    /**
     * Host callbacks: sendText receives the field's Editable, sendImages the non-empty gallery
     * result, and onBusinessCardClick the tap on the card item.
     */
    public interface InputActionListener {
        void sendText(Editable editText);

        void sendImages(List<LocalMedia> mediaList);

        void onBusinessCardClick();
    }


    /**
     * Makes the panel visible and focuses the field before asking for the keyboard; when no insets
     * controller is available, no keyboard is requested.
     */
    public void showKeyboard() {
        setVisibility(View.VISIBLE);
        binding.etChat.requestFocus();

        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(this);
        if (controller != null) {
            controller.show(WindowInsetsCompat.Type.ime());
        }
    }

    public void hideKeyboard() {
        WindowInsetsControllerCompat controller = ViewCompat.getWindowInsetsController(this);
        if (controller != null) {
            controller.hide(WindowInsetsCompat.Type.ime());
        }
    }

    public void hidePanel() {
        hideKeyboard();
        if (null != moreMenuView) {
            moreMenuView.hide();
        }
    }

    public void setOnActionEventListener(InputActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Records the choice before asking, so onRequestPermissionsResult knows which picker to open.
     * Both pickers request the same camera and storage permissions, and the context must be an
     * Activity.
     */
    private void requestMediaPermissions(boolean isGallery) {
        requestPermissionGallery = isGallery;
        PermissionUtil.PermissionCallback callback = new PermissionUtil.PermissionCallback() {
            @Override
            public void run() {
                if (isGallery) {
                    openGallery();
                } else {
                    openCamera();
                }
            }

            @Override
            public void reject() {
                super.reject();
            }
        };
        PermissionUtil.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, callback);
    }

    @Override
    public void onItemClick(int type, View view) {
        // The image item goes straight to the gallery rather than through the camera/gallery
        // sheet; codes other than the two known ones do nothing.
        switch (type) {
            case MENU_TYPE_IMAGE:
                requestMediaPermissions(true);
                break;
            case MENU_TYPE_BUSINESS_CARD:
                if (actionListener != null) {
                    actionListener.onBusinessCardClick();
                }
                break;
        }
    }

    /**
     * The flag applies to a menu that has not been built yet. Once the menu exists, the
     * business-card item is removed whatever value is passed.
     */
    public void setShowMenuBusiness(boolean showMenuBusiness) {
        this.showBusinessMenu = showMenuBusiness;
        if (moreMenuView != null) {
            moreMenuView.removeMenuItem(MENU_TYPE_BUSINESS_CARD);
        }
    }
}
