package com.alibaba.digitalexpo.workspace.view.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * base对话框
 **/
class BaseDialogFragment extends DialogFragment {
}
