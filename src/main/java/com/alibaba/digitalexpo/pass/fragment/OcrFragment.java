/*
 * Runs ID-card recognition on a camera scanner view inside the verification flow. initView turns
 * on only the ID-card recognizer and installs a callback that reads the card number from the JSON
 * result and hands it to the presenter. Resume and pause calls, including hide and show, schedule
 * or cancel a 100 ms delayed task that resumes the scanner, so a pause right after a resume
 * cancels the pending start.
 */
package com.alibaba.digitalexpo.pass.fragment;

import android.os.Bundle;

import app.common.thread.MainThreadHandler;
import app.pass.PassContract;
import app.pass.presenter.PassVerifyIdCardPresenter;
import com.shouzhong.scanner.Callback;
import com.shouzhong.scanner.Result;

import com.alibaba.digitalexpo.pass.databinding.FragmentOcrBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class OcrFragment extends BaseVerifyFragment<PassVerifyIdCardPresenter, FragmentOcrBinding>
    implements PassContract.ExhibitionCallback {

  /**
   * Public so that one Runnable instance is both posted and removed; removal matches by reference.
   */
  public Runnable stopScanTask = this::stopScanning;

  private void stopScanning() {
    binding.scannerView.onResume();
  }

  /**
   * 启动入口，构造参数
   *
   * @return 新实例
   */
  public static OcrFragment createWithIds(String exhibitionId, String targetId) {
    // The two IDs travel in the arguments Bundle under the keys exhibitionId and targetId.
    OcrFragment fragment = new OcrFragment();
    final Bundle bundle = new Bundle();
    bundle.putString("exhibitionId", exhibitionId);
    bundle.putString("targetId", targetId);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public void initView() {
    // The rect view serves as the scanner's viewfinder overlay.
    binding.scannerView.setViewFinder(binding.rectView);
    binding.scannerView.setRotateDegree90Recognition(true);
    binding.scannerView.setSaveBmp(false);

    // 1.二维码识别
    binding.scannerView.setEnableZXing(false);
    // 1.二维码识别
    binding.scannerView.setEnableZBar(false);
    // 2.银行卡识别
    binding.scannerView.setEnableBankCard(false);
    // 3.身份证识别
    binding.scannerView.setEnableIdCard(true);
    // 4.车牌识别
    binding.scannerView.setEnableLicensePlate(false);

    binding.scannerView.setCallback(new Callback() {
      @Override
      public void result(Result result) {
        // A result whose type is not 1, or whose data is not valid JSON, restarts the preview. Parsed JSON
        // without "cardNumber" makes no call, so the loading state stays as it is.
        if (result.type == 1) {
          try {
            JSONObject jsonObject = new JSONObject(result.data);
            if (jsonObject.has("cardNumber")) {
              String text = jsonObject.getString("cardNumber");
              dismissLoading();
              presenter.showToast(text);
            }
          } catch (JSONException e) {
            binding.scannerView.restartPreviewAfterDelay(100L);
            e.printStackTrace();
          }
        } else {
          binding.scannerView.restartPreviewAfterDelay(100L);
        }
      }
    });
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Hide and show drive the scanner only while the fragment is resumed; otherwise the normal
    // lifecycle handles it.
    if (!isAdded() || !isResumed()) {
      return;
    }
    if (hidden) {
      onViewPause();
    } else {
      onViewResume();
    }
  }

  @Override
  public void onViewPause() {
    // Cancelling first keeps a pending delayed task from resuming the scanner after this pause.
    MainThreadHandler.removeFromMain(stopScanTask);
    binding.scannerView.onPause();
  }

  @Override
  public void onViewResume() {
    // A hidden fragment does not restart the scanner.
    if (isHidden()) {
      return;
    }
    MainThreadHandler.postToMainDelayed(stopScanTask, 100L);
  }

  @Override
  public void presenterDetach() {
    super.presenterDetach();
  }
}
