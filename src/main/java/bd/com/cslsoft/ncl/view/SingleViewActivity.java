/*
 * Shows a set of gallery photos one at a time in a swipeable ViewPager, starting at a given photo.
 * The photo list, start position and folder name all come from the launching intent ("data",
 * "cur_position", "folder_name"). The pager adapter creates a PhotoPreview for each page and loads
 * its photo URL. Page changes update a "current/total" counter next to the folder title.
 */
package bd.com.cslsoft.ncl.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import bd.com.cslsoft.ncl.R;
import bd.com.cslsoft.ncl.lib.gallery.PhotoPreview;
import bd.com.cslsoft.ncl.model.GalleryInfo;

import java.util.ArrayList;

public class SingleViewActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {

	protected Context context;
	private int currentPosition = 0;
	private ViewPager mViewPager;
	private TextView tvCounter;
	private ArrayList<GalleryInfo> galleryInfoList;
	private String folderName;
	private TextView tvTitle;

	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.ll_back:
					onBackPressed();
					break;
			}
		}
	};
	private PagerAdapter mPagerAdapter = new PagerAdapter() {
		@Override
		public int getCount() {
			// Reports no pages until onCreate has read the list from the intent.
			if (galleryInfoList == null) {
				return 0;
			}
			return galleryInfoList.size();
		}

		@Override
		public Object instantiateItem(final ViewGroup container, final int position) {

			// Each page view is created here and removed in destroyItem, so the pager keeps only
			// the pages it currently holds.
			final PhotoPreview iv = new PhotoPreview(context);

			((ViewPager) container).addView(iv);
			iv.loadImage2(galleryInfoList.get(position).getAlbumPhotoUrl());
			return iv;
		}

		@Override
		public void destroyItem(final ViewGroup container, final int position, final Object object) {
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(final View view, final Object object) {
			// The page view itself is the key returned by instantiateItem, so a plain identity
			// check matches a page to its object.
			return view == object;
		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_view);
		setOnClickListener();
		context = this;
		Intent intent = getIntent();
		folderName = intent.getStringExtra("folder_name");
		currentPosition = intent.getIntExtra("cur_position", 0);
		// The extra must hold a serialized ArrayList of GalleryInfo, because the adapter and the
		// counter both read it as that list.
		galleryInfoList = (ArrayList) intent.getSerializableExtra("data");
		mViewPager = findViewById(R.id.vp_base_app);
		tvCounter = findViewById(R.id.tv_counter);
		tvTitle = findViewById(R.id.tv_title);

		mViewPager.setOnPageChangeListener(this);
		overridePendingTransition(R.anim.activity_alpha_action_in, 0);

		bindData();
	}

	/**
	 * this method set onClickListener on view which are we use
	 */
	private void setOnClickListener() {
		findViewById(R.id.ll_back).setOnClickListener(onClickListener);
	}


	protected void bindData() {
		mViewPager.setAdapter(mPagerAdapter);
		// Set after the adapter is attached, since the pager needs its pages before it can jump to
		// a position.
		mViewPager.setCurrentItem(currentPosition);
		tvTitle.setText(folderName);
		// Counts from one, so a start position of 2 in a list of 10 shows "3/10".
		tvCounter.setText((currentPosition + 1) + "/" + galleryInfoList.size());

	}


	@Override
	public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(final int position) {
		currentPosition = position;
		updatePercent();
	}

	@Override
	public void onPageScrollStateChanged(final int state) {
	}

	protected void updatePercent() {
		tvCounter.setText((currentPosition + 1) + "/" + galleryInfoList.size());
	}
}
