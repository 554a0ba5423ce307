/*
 * Shows a PDF whose address comes from the "url" extra of the launch intent, with the "title"
 * extra as the screen title, and is reachable through the "/app/pdfActivity" route. initView
 * creates the loading dialog and then calls loadPdf. loadPdf checks the network, shows the dialog
 * and opens the URL stream inside an ExecutorUtils background task. onPostExecute then either
 * hands the stream to the PDF view or shows the network-error toast, and hides the dialog on both
 * paths.
 */
package com.alibaba.digitalexpo.workspace.live.activity;

import android.os.Bundle;

import app.event.StringUtils;
import app.common.thread.ExecutorUtils;
import app.ui.util.ToastUtil;
import app.http.HttpHelper;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.digitalexpo.base.dialogs.LoadingDialog;
import com.alibaba.digitalexpo.base.ui.BaseActivity;
import com.alibaba.digitalexpo.workspace.R;
import com.alibaba.digitalexpo.workspace.databinding.PdfActivityBinding;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * pdf文件的预览，展示时使用PdfActivity
 */
@Route(path = "/app/pdfActivity")
public class PdfActivity extends BaseActivity<PdfActivityBinding> implements OnPageChangeListener {

    /**
     * Created in initView. showLoading calls isShowing on it without a null check, so it must
     * exist before any load starts.
     */
    private LoadingDialog loadingDialog;

    /**
     * Called by the PDF view because this activity is registered as its page-change listener when
     * the document loads; the page numbers are not used.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The dialog must be created first, since loadPdf calls showLoading, which dereferences
        // the field.
        loadingDialog = new LoadingDialog(this);
        loadPdf();
    }

    /**
     * 展示加载中
     */
    private void showLoading() {
        // Not showing the dialog once the activity is finishing avoids attaching a window to a
        // screen that is closing.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * 隐藏加载中
     */
    private void dismissLoading() {
        // The null check lets this run even if the dialog was never created.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 开始pdf加载
     */
    private void loadPdf() {
        Bundle bundle = getIntent().getExtras();
        // The network check comes before anything else, so without a connection only a toast
        // appears and the loading dialog is never shown.
        if (!HttpHelper.isNetworkAvailable(this)) {
            ToastUtil.showToast(getString(R.string.network_error_text));
            return;
        }
        // With no extras at all nothing is loaded and no message is shown.
        if (null != bundle) {
            showLoading();
            String titlePdf = bundle.getString("title");
            String url = bundle.getString("url");

            //判断url是否为空
            if (StringUtils.isEmpty(url)) {
                // Loading was already shown above, so it has to be dismissed before returning on
                // an empty URL.
                dismissLoading();
                return;
            }
            binding.vTitle.setTitle(titlePdf);
            //开启后台加载任务
            ExecutorUtils.executeTask(new ExecutorUtils.BackgroundTask() {
                @Override
                public Object doInBackground() {
                    InputStream inputStream = null;
                    try {
                        // An IOException while opening the connection is logged and swallowed,
                        // leaving the stream null, which onPostExecute treats as a network error.
                        inputStream = new URL(url).openConnection().getInputStream();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return inputStream;
                }

                // A non-null result is loaded into the PDF view from page 0, with vertical swiping
                // and annotation rendering, and this activity as page listener.
                @Override
                public void onPostExecute(Object result) {
                    if (result == null) {
                        dismissLoading();
                        ToastUtil.showToast(getString(R.string.network_error_text));
                        return;
                    }
                    //显示pdf文件
                    binding.vPdf.fromStream((InputStream) result)
                            .defaultPage(0)
                            .enableSwipe(true)
                            .swipeHorizontal(false)
                            .onPageChange(PdfActivity.this)
                            .enableAnnotationRendering(true)
                            .load();
                    //隐藏加载中提示框
                    dismissLoading();
                }
            });

        }
    }
}
