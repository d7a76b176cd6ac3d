package com.talvovex.popup;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;

import com.talvovex.CountingFish.R;

/**
 * The home screen's quit dialog (layout popup_dialog_quit): Yes finishes the activity, No closes
 * the dialog and the game goes on.
 */
public class PopupDialogQuit {
	private final Handler handler = new Handler();
	private final AlertDialog dialog;

	/**
	 * cancelable: whether Back closes the dialog. theme: the AlertDialog theme, where 1 is
	 * AlertDialog.THEME_TRADITIONAL.
	 */
	public PopupDialogQuit(final Activity activity, final boolean cancelable, final int theme) {
		final View view = activity.getLayoutInflater().inflate(R.layout.popup_dialog_quit, null);
		dialog = new AlertDialog.Builder(activity, theme).setView(view).setCancelable(cancelable).create();
		view.findViewById(R.id.btnYes).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				dialog.dismiss();
				activity.finish();
			}
		});
		view.findViewById(R.id.btnNo).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				dialog.dismiss();
			}
		});
	}

	/** Shows the dialog after delay milliseconds. */
	public void show(final int delay) {
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				dialog.show();
			}
		}, delay);
	}

	/** Drops a pending show and closes the dialog, so that it does not outlive the activity. */
	public void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		dialog.dismiss();
	}
}
