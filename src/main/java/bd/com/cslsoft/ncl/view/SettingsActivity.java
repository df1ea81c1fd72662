/*
 * Shows the settings screen: account actions (log out, reset credentials, add a member, clear
 * cached data), a swipe list of member accounts created under the current user, and a rotating ad
 * banner. Member data goes through the SettingsPresenter, which reports back through the
 * onCallBackResponse… methods and the loading and error hooks. The banner reads slot sequence
 * numbers from the master banner table, picks a slot from the time of day, and loads that slot's
 * images from the child table. A CountDownTimer then cycles those images and, when it finishes,
 * moves on to the next slot. onResume starts the banner, onPause cancels the timer, and onStop
 * empties the image list.
 */
package bd.com.cslsoft.ncl.view;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.db.dao.BannerChildTableDAO;
import bd.com.cslsoft.ncl.db.dao.BannerMasterTableDAO;
import bd.com.cslsoft.ncl.db.dao.EventInfoTableDAO;
import bd.com.cslsoft.ncl.db.dao.MessageTableDAO;
import bd.com.cslsoft.ncl.lib.swipe.BaseSwipeListViewListener;
import bd.com.cslsoft.ncl.lib.swipe.SwipeListView;
import bd.com.cslsoft.ncl.model.AdBannerInfo;
import bd.com.cslsoft.ncl.model.UserInfo;
import bd.com.cslsoft.ncl.presenter.SettingsPresenter;
import bd.com.cslsoft.ncl.presenter.contractor.SettingsContractor;
import bd.com.cslsoft.ncl.utility.AlertDialogManager;
import bd.com.cslsoft.ncl.utility.Device;
import bd.com.cslsoft.ncl.utility.ImageManipulation;
import bd.com.cslsoft.ncl.utility.SharedPrefsHandler;
import bd.com.cslsoft.ncl.utility.StaticValue;
import bd.com.cslsoft.ncl.utility.UserInfoListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * this activity deal with view for Setting operation
 */
public class SettingsActivity extends AppCompatActivity implements SettingsContractor.SettingsView, View.OnClickListener, UserInfoListAdapter.OnClickResponce {
	/**
	 * The swipe list rows are backed by userList through the adapter, so removing an entry from
	 * userList removes the row once the adapter is notified.
	 */
	private SwipeListView swipeListView;
	private List<UserInfo> userList;
	private SettingsContractor.SettingsPresenter mSettingsPresenter;
	private UserInfoListAdapter adapter;
	/**
	 * Holds the row last clicked, opened or closed in the swipe list; the delete callback removes
	 * this index from userList.
	 */
	private int selectedListItemPosion;
	private Context cxt;
	private SharedPrefsHandler saredPrefsHandler;
	private AlertDialogManager alterDialogManager;
	private ProgressDialog progressDialog;

	private CountDownTimer Timer;
	/**
	 * Index into adBannerSequenceNoList of the next slot to show; getCurrentSlotBanner advances it
	 * by one on each call and wraps it to 0.
	 */
	private int currentAdSlotNo = 0;
	private int adBannerImageListPosition;
	private List<AdBannerInfo> adBannerImageList;
	/**
	 * Holds the last valid index into adBannerImageList (image count minus one), not the count
	 * itself.
	 */
	private int totalNumberOfAbBannerImage;
	private ImageView img_ad_mob;
	/**
	 * Alternates on each timer tick to switch between the two banner entry animations.
	 */
	private boolean countDownTimerFlag = false;
	private List<Integer> adBannerSequenceNoList;
	private BannerMasterTableDAO adBannerMasterDAO;
	private BannerChildTableDAO adBannerChildDAO;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_activity);
		/*this method initilise globale variable and object */
		initGlobalVariable();
		setOnClickListener();
		setSwipeListViewListener();
		loadSwipeDefultValue();
		// Only a master user gets the created-member list and the highlighted label; any other
		// user sees the reset and add-member buttons greyed out and disabled.
		if (saredPrefsHandler.isMasterUser()) {
			getCreatedUser();
			TextView textView = findViewById(R.id.tv_added_users);
			textView.setBackgroundResource(R.color.active_color);
		}
		else {
			findViewById(R.id.btn_reset_credential).setBackgroundResource(R.drawable.button_selector_for_settings_inactive);
			findViewById(R.id.btn_reset_credential).setEnabled(false);
			findViewById(R.id.btn_add_new_member).setBackgroundResource(R.drawable.button_selector_for_settings_inactive);
			findViewById(R.id.btn_add_new_member).setEnabled(false);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		final SettingsActivity activity = this;
		// Posting to the main looper runs startAdBanner after onResume returns. Each resume
		// recomputes the slot from the clock instead of continuing the old rotation.
		new Handler(getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				activity.startAdBanner();
			}
		});
	}

	/**
	 * this method stops the timer of ad banner
	 */
	@Override
	protected void onPause() {
		if (Timer != null) {
			// Stops the tick and finish callbacks, so the banner does not keep rotating or load a
			// new slot while the screen is not in the foreground.
			Timer.cancel();
		}
		super.onPause();
	}

	@Override
	protected void onStop() {
		if (adBannerImageList != null) {
			adBannerImageList.clear();
		}
		super.onStop();
	}

	//*************************** local methods ****************************//

	/**
	 * this method set  setOnClickListener on Views
	 */
	private void setOnClickListener() {
		img_ad_mob.setOnClickListener(this);
		(findViewById(R.id.ll_back)).setOnClickListener(this);
		(findViewById(R.id.btn_logout)).setOnClickListener(this);
		(findViewById(R.id.btn_reset_credential)).setOnClickListener(this);
		(findViewById(R.id.btn_add_new_member)).setOnClickListener(this);
		(findViewById(R.id.btn_cach_clear)).setOnClickListener(this);
	}

	/**
	 * this method set  SwipeListViewListener on SwipeListView
	 */
	private void setSwipeListViewListener() {
		swipeListView.setSwipeListViewListener(new BaseSwipeListViewListener() {
			@Override
			public void onOpened(int position, boolean toRight) {
			}

			@Override
			public void onClosed(int position, boolean fromRight) {
			}

			@Override
			public void onListChanged() {
			}

			@Override
			public void onMove(int position, float x) {
			}

			// The click, open and close callbacks all record the row position, so a delete request
			// started from any of them removes the matching row.
			@Override
			public void onClickFrontView(int position) {
				selectedListItemPosion = position;

			}

			@Override
			public void onClickBackView(int position) {
				selectedListItemPosion = position;
			}

			@Override
			public void onDismiss(int[] reverseSortedPositions) {
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onStartOpen(int position, int action, boolean right) {
				selectedListItemPosion = position;
			}

			@Override
			public void onStartClose(int position, boolean right) {
				selectedListItemPosion = position;
			}
		});
	}

	/**
	 * this method set default value for SwipeListView
	 */
	private void loadSwipeDefultValue() {
		// Worked example: a 1080 px wide screen at 3x density gives 140 dp = 420 px, so the left
		// offset is 1080 − 420 = 660 px.
		int width = Device.getDeviceWidth(SettingsActivity.this);
		int height = Device.dpToPx(140, SettingsActivity.this);
		swipeListView.setSwipeMode(3);
		swipeListView.setSwipeActionLeft(0);
		swipeListView.setOffsetLeft(width - height);
		swipeListView.setAnimationTime(0);
		swipeListView.setSwipeOpenOnLongPress(true);
	}

	/*********************** call back method *******************/

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_logout:
				onLogOut();
				break;
			case R.id.ll_back:
				onBackPressed();
				break;
			case R.id.btn_reset_credential:
				onResetUserCredential();
				break;
			case R.id.btn_add_new_member:
				onAddNewUser();
				break;
			case R.id.btn_cach_clear:
				onClearCache();
				break;
			case R.id.img_ad_mob:
				openBrowser();
				break;
		}
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, HomeActivity.class);
		// CLEAR_TOP removes any activities above an existing HomeActivity, and finish() drops this
		// screen, so Back always lands on home.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	private void onClearCache() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Are you sure you want to clear cache?");
		builder.setMessage(" * Cached Messages  \n * Cached Events and");
		builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// The table clears run on a separate thread so the database work does not block
				// the UI thread. Each DAO is opened and closed around its own clear.
				Thread th = new Thread(new Runnable() {
					@Override
					public void run() {
						MessageTableDAO messageDAO = new MessageTableDAO(cxt);
						EventInfoTableDAO eventInfoDAO = new EventInfoTableDAO(cxt);
						messageDAO.open();
						messageDAO.clearallData();
						messageDAO.close();
						eventInfoDAO.open();
						eventInfoDAO.clearallData();
						eventInfoDAO.close();
						// Resets the stored ad update date along with the banner tables just
						// below, so that record and the emptied tables change together.
						saredPrefsHandler.setAdUpdatedDate("0");

						adBannerMasterDAO.open();
						adBannerMasterDAO.clearallData();
						adBannerMasterDAO.close();
						adBannerChildDAO.open();
						adBannerChildDAO.clearallData();
						adBannerChildDAO.close();
						// The Toast is posted back to the UI thread because this code runs on the
						// worker thread.
						SettingsActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(cxt, "Cleared Cache", Toast.LENGTH_LONG).show();
							}
						});
					}
				});
				th.start();
			}
		});
		builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.show();
	}

	private void onAddNewUser() {
		Intent intent = new Intent(this, AddNewUserActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
		// Unlike onResetUserCredential, this finishes the settings screen, so going back from the
		// add-member screen does not return here.
		finish();
	}

	private void onResetUserCredential() {
		Intent intent = new Intent(this, ResetUserCredentialActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	protected void onLogOut() {
		// Clearing the token logs the user out. CLEAR_TOP plus finish() then leaves LoginActivity
		// without this screen behind it; onLogoutCozTokenExpire takes the same path.
		saredPrefsHandler.setToken(null);
		Intent intent = new Intent(this, LoginActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	protected void deleteCreatedUser(String MemID) {
		mSettingsPresenter.deleteCreatedUser(saredPrefsHandler.getToken(), saredPrefsHandler.getMemberID(), MemID);
	}

	protected void getCreatedUser() {
		mSettingsPresenter.getCreatedChildUser(saredPrefsHandler.getToken(), saredPrefsHandler.getMemberID());
	}

	@Override
	public void onClickResponce(String action, String ID) {
		// Only StaticValue.DELETE is handled; any other action from the adapter is ignored.
		switch (action) {
			case StaticValue.DELETE:
				deleteCreatedUser(ID);
				break;
		}
	}

	/**
	 * this method initialize global variable
	 */
	private void initGlobalVariable() {
		cxt = this;
		saredPrefsHandler = new SharedPrefsHandler(cxt);
		alterDialogManager = new AlertDialogManager(cxt);
		swipeListView = findViewById(R.id.swipe_list);
		swipeListView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE);
		img_ad_mob = (ImageView) findViewById(R.id.img_ad_mob);
		progressDialog = new ProgressDialog(cxt);
		progressDialog.setCancelable(false);
		adBannerMasterDAO = new BannerMasterTableDAO(cxt);
		adBannerChildDAO = new BannerChildTableDAO(cxt);
		mSettingsPresenter = new SettingsPresenter(this);
	}

	@Override
	public void onCallBackResponseOfCreatedChildUser(boolean isSuccess, List<UserInfo> userInfoList, String message) {
		if (isSuccess) {
			// A successful response with a null or empty list leaves the current rows as they are.
			// Otherwise the list contents are replaced and a new adapter is attached.
			if (userInfoList != null && !userInfoList.isEmpty()) {
				if (userList == null) {
					userList = new ArrayList<>();
				}
				userList.clear();
				userList.addAll(userInfoList);
				adapter = new UserInfoListAdapter(this, userList);
				swipeListView.setAdapter(adapter);
			}
		}
		else {
			showErrorMessage(message);
		}
	}

	@Override
	public void onCallBackResponseOfDeleteCreatedUser(boolean Success, String message) {
		if (Success) {
			// Removes the row at selectedListItemPosion, which relies on the swipe listener having
			// recorded the row the delete came from. The server message is shown whether or not
			// the delete succeeded.
			userList.remove(selectedListItemPosion);
			adapter.notifyDataSetChanged();
			swipeListView.deferNotifyDataSetChanged();
			swipeListView.refreshDrawableState();
		}
		showErrorMessage(message);
	}

	/**
	 * This method is call if  once token expire
	 */
	@Override
	public void onLogoutCozTokenExpire() {
		onLogOut();
	}

	@Override
	public void showLoading() {
		progressDialog.setMessage("Please wait...");
		progressDialog.show();
	}

	@Override
	public void hideLoading() {
		progressDialog.dismiss();
	}

	@Override
	public void showRetry() {

	}

	@Override
	public void hideRetry() {

	}

	/**
	 * Show a Toast with input String as message.
	 *
	 * @param message - A String which you want to show
	 */
	@Override
	public void showErrorMessage(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	@Override
	public Context context() {
		return this;
	}

	//*****************************Ad banner*****************************//

	private void openBrowser() {

		// The tag holds the link URL of the last banner image shown by
		// setImageBannerInAdBannerView. A null or empty tag means no link, so the click does
		// nothing.
		String url = (String) img_ad_mob.getTag();
		if (url == null || url.equals("")) {
			//do nothing
		}
		else {
			Intent i = new Intent(Intent.ACTION_VIEW,
					Uri.parse(url));
			try {
				startActivity(i);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}

	}

	private void startAdBanner() {
		adBannerMasterDAO.open();
		// When no banner rows exist, the empty flag is stored and the banner area is hidden, so no
		// timer is started.
		int totalRecord = adBannerMasterDAO.countNoOfAdBanner();
		if (totalRecord > 0) {
			saredPrefsHandler.setIsEmptyAdBanner(false);
			findViewById(R.id.ll_ad_mob).setVisibility(View.VISIBLE);
			adBannerSequenceNoList = adBannerMasterDAO.getAllAdSequenceNo();
			currentAdSlotNo = calculateCurrentSlot(adBannerSequenceNoList.size());
			getCurrentSlotBanner();
		}
		else {
			saredPrefsHandler.setIsEmptyAdBanner(true);
			findViewById(R.id.ll_ad_mob).setVisibility(View.GONE);
		}
		adBannerMasterDAO.close();
	}

	private void getCurrentSlotBanner() {
		// Wraps to the first slot when the index has run past the end, for example after the last
		// slot's timer finished or the slot list got shorter.
		if (adBannerSequenceNoList.size() <= currentAdSlotNo) {
			currentAdSlotNo = 0;
		}
		int adSequence;
		try {
			adSequence = adBannerSequenceNoList.get(currentAdSlotNo);
		}
		catch (IndexOutOfBoundsException e) {
			currentAdSlotNo = 0;
			adSequence = adBannerSequenceNoList.get(currentAdSlotNo);
		}
		// Advances the index now so that the next call, made from the timer's onFinish, shows the
		// following slot.
		currentAdSlotNo += 1;
		adBannerMasterDAO.open();
		adBannerChildDAO.open();
		AdBannerInfo adBannerInfo = adBannerMasterDAO.findAdBannerMasterDataBySequenc(adSequence);
		if (adBannerInfo != null) {
			totalNumberOfAbBannerImage = adBannerInfo.getTotalNumberOfImages();
			totalNumberOfAbBannerImage = totalNumberOfAbBannerImage - 1;
			int displayFrequency = adBannerInfo.getDisplayFrequency();
			int AnimationDuration = adBannerInfo.getAnimationDuration();
			// Worked example: a display frequency of 5 becomes 5 × 1000 + 1000 = 6000 ms, which is
			// the timer's total run time.
			displayFrequency = displayFrequency * 1000 + 1000;
			// A stored duration of 30 is set to 10000 ms; any other value is multiplied by 1000.
			// The result becomes the timer's tick interval.
			if (AnimationDuration == 30) {
				AnimationDuration = 10000;
			}
			else {
				AnimationDuration = AnimationDuration * 1000;
			}
			adBannerImageList = adBannerChildDAO.findAdBannerDataListByBRID(adBannerInfo.getBRID());
			adBannerImageListPosition = 0;
			adBannerMasterDAO.close();
			adBannerChildDAO.close();
			setTimer(displayFrequency, AnimationDuration);
		}
		else {
			// Both DAOs are closed on this path too, because they were opened before the lookup.
			adBannerMasterDAO.close();
			adBannerChildDAO.close();
		}
	}

	/**
	 * Picks the banner slot from the current half-minute of the day.
	 */
	private int calculateCurrentSlot(int NoOfSlot) {
		// Worked example: at 10:15:42 the seconds round down to 30, giving (10 × 60 + 15) × 60 +
		// 30 = 36930 s. Dividing by 30 gives 1231, and with 4 slots 1231 % 4 = 3. With zero slots
		// the result is 0.
		int upperBanner = 0;
		if (NoOfSlot != 0) {
			int manageSecond = 30;
			SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
			Date dt = new Date();
			String currentDate = sdf.format(dt);
			String[] time = currentDate.split(":");
			int hours = Integer.valueOf(time[0]);
			int minutes = Integer.valueOf(time[1]);
			int seconds = Integer.valueOf(time[2]);
			int totalTimeInSec = hours * 60;
			totalTimeInSec = (totalTimeInSec + minutes) * 60;
			if (seconds >= 30) {
				seconds = 30;
			}
			else {
				seconds = 0;
			}
			totalTimeInSec = totalTimeInSec + seconds;
			upperBanner = totalTimeInSec / manageSecond;
			upperBanner = upperBanner % NoOfSlot;
		}
		return upperBanner;
	}

	private void setTimer(int displayFrequency, int animationDuration) {
		// The timer runs for displayFrequency ms and ticks every animationDuration ms. For
		// example, 6000 ms and 2000 ms give ticks about every 2 s until onFinish loads the next
		// slot.
		Timer = new CountDownTimer(displayFrequency, animationDuration) {
			public void onTick(long millisUntilFinished) {

				// A failed lookup or image load, such as an empty list after onStop cleared it, is
				// logged so that the position and animation updates below still run.
				try {
					AdBannerInfo adBannerInfo = adBannerImageList.get(adBannerImageListPosition);
					setImageBannerInAdBannerView(adBannerInfo);
				}
				catch (Exception e) {
					e.printStackTrace();
				}

				// Cycles the image index from 0 up to the last index and back to 0. With 3 images
				// the order is 0, 1, 2, 0, …
				if (adBannerImageListPosition > totalNumberOfAbBannerImage) {
					adBannerImageListPosition = 0;
				}
				else if (adBannerImageListPosition == totalNumberOfAbBannerImage) {
					adBannerImageListPosition = 0;
				}
				else {
					adBannerImageListPosition += 1;
				}
				if (countDownTimerFlag) {
					animateRight(img_ad_mob);
					countDownTimerFlag = false;
				}
				else {
					animateLeft(img_ad_mob);
					countDownTimerFlag = true;
				}
			}

			public void onFinish() {
				reSetAdBanner();
			}
		};
		Timer.start();
	}

	private void animateLeft(ImageView imageView) {
		Animation startAnimation = AnimationUtils.loadAnimation(this, R.anim.up);


		imageView.startAnimation(startAnimation);
	}

	private void animateRight(ImageView imageView) {
		Animation startAnimation = AnimationUtils.loadAnimation(getBaseContext(), android.R.anim.slide_in_left);


		imageView.startAnimation(startAnimation);
	}

	private void reSetAdBanner() {
		getCurrentSlotBanner();
	}

	private void setImageBannerInAdBannerView(final AdBannerInfo adBannerInfo) {

		if (adBannerInfo.getBRImageFile() != null) {
			ImageManipulation imageManipulation = new ImageManipulation();
			String imageData = adBannerInfo.getBRImageFile();
			Bitmap bitmap = imageManipulation.getBitmapImage(imageData);
			Resources resources = this.getResources();
			Drawable drawable = new BitmapDrawable(resources, bitmap);
			// setBackground exists only from Jelly Bean on, so older devices use the deprecated
			// setBackgroundDrawable.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				img_ad_mob.setBackgroundDrawable(drawable);
			}
			else {
				img_ad_mob.setBackground(drawable);
			}
			// The tag is set only when an image is shown, so a banner click opens the link of the
			// image currently displayed.
			img_ad_mob.setTag(adBannerInfo.getLinkURL());

		}
	}
}
