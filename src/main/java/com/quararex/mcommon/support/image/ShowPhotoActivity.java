/*
 * A full-screen photo pager that reads an image list, a start index, user details and style flags
 * from the launching Intent, then reports button taps back to its caller as a result. initViews
 * does all setup: onCreate calls it, and onNewIntent calls it again after swapping in the new
 * Intent. A long press on a network image opens a save dialog, which copies a locally cached file
 * into a folder on external storage. In the new style, a "current/total" label replaces the dot
 * indicator and onPageSelected keeps it up to date. The lock state of a HackyViewPager is kept
 * across recreation through the saved-state bundle.
 */
package com.quararex.mcommon.support.image;

import android.app.ActionBar;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Time;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.quararex.mcommon.R;
import com.quararex.mcommon.file.FileUtil;
import com.quararex.mcommon.support.image.model.UserInPhoto;
import com.quararex.mcommon.util.PicassoUtil;
import com.quararex.mcommon.xwidget.HackyViewPager;
import com.quararex.mcommon.xwidget.OptionDialog;

import java.io.File;
import java.util.ArrayList;

import thirdpart.com.viewpagerindicator.CirclePageIndicator;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * A simple activity to show a full-screen image using ViewPager
 * 
 */
public class ShowPhotoActivity extends FragmentActivity implements ViewPager.OnPageChangeListener{

	/**
	 * Bound only in the new style; otherwise it stays null, and both page-text updates skip it.
	 */
	public TextView pageText = null; //页面比例，1/4
	public TextView pageAllButton = null;
	public TextView userNameText = null;
	public TextView discussNumText = null;
	public TextView relationText = null;
	public SimpleDraweeView headImage = null;
	public ImageButton downloadButton = null;
	public ImageButton goodButton = null;

	/**
	 * Name of the subfolder under the external storage root where saved images go; it is static,
	 * so it applies to every instance.
	 */
	public static String folderName="gfriend";
	
	public ViewPager pager;
	public ImagePagerAdapter adapter;
	public ArrayList<Image> images;
	public UserInPhoto userInfo;
	public boolean showAllButton = true;
	public boolean showNewStyle = false;

	/**
	 * Static and read when initViews builds the adapter, so it must be assigned before the
	 * activity is created.
	 */
	public static ImagePagerAdapter.LinkCallback linkCallback;

    public CirclePageIndicator indicator;
	public final void initViews() {
		hideSystemUi();
	    Intent intent = getIntent();
		// Defaults to the first page when the extra is absent.
		int currentImageIndex = intent.getIntExtra("KEY_IMAGE_INDEX", 0);
		images = (ArrayList <Image>) intent
				.getSerializableExtra("KEY_IMAGE_LIST");
		// userInfo is dereferenced below without a check, so the caller must supply this extra.
		userInfo = (UserInPhoto) intent.getSerializableExtra("KEY_IS_USER_INFO");
		showAllButton = intent.getBooleanExtra("KEY_SHOW_ALL_BTN",false);
		showNewStyle = intent.getBooleanExtra("KEY_IS_NEW_STYLE",false);
		setContentView(R.layout.mc__activity_show_photo);

		pager = (HackyViewPager) findViewById(R.id.view_pager);
		// Keeps one page built on each side of the visible one.
		pager.setOffscreenPageLimit(1);

		// 下面初始化基础信息
		userNameText = findViewById(R.id.tv_user_name);
		discussNumText = findViewById(R.id.tv_discuss_num);
		relationText = findViewById(R.id.tv_relation);
		headImage = findViewById(R.id.image_head);
		downloadButton = findViewById(R.id.btn_download);
		goodButton = findViewById(R.id.btn_good);
		
		userNameText.setText(userInfo.getName());
		String discussStr = "" + userInfo.getDiscussNum();
		discussNumText.setText(discussStr);
		// A positive relation shows the "followed" label; zero or negative shows "follow".
		if (userInfo.getRelation() > 0) {
			relationText.setText("已关注");
		} else {
			relationText.setText("关注");
		}
		relationText.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// All three buttons work the same way: they return RESULT_OK with a "reslut" extra
				// naming the tapped control, then finish, and the caller performs the actual
				// action.
				Intent intentOne = new Intent();
				intentOne.putExtra("reslut", "tv_relation");
				setResult(RESULT_OK, intentOne);
				finish();
				
			}
		});
		headImage.setImageURI(userInfo.getHeadUri());
		downloadButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intentOne = new Intent();
				intentOne.putExtra("reslut", "btn_download");
				setResult(RESULT_OK, intentOne);
				finish();
				
			}
		});
		goodButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intentOne = new Intent();
				intentOne.putExtra("reslut", "btn_good");
				setResult(RESULT_OK, intentOne);
				finish();
				
			}
		});

		adapter = new ImagePagerAdapter(ShowPhotoActivity.this, images, new PhotoViewAttacher.OnViewTapListener() {
			
			@Override
			public void onViewTap(View view, float x, float y) {
			}
		}, new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Guards against a long press arriving before the adapter field is assigned.
				if(adapter == null) {
					return false;
				}
				// Takes the URL of the page currently shown, not the page that was pressed.
				String url = images.get(getPager(ShowPhotoActivity.this).getCurrentItem()).url;
				// Only network images open the dialog, and showSaveDialog applies its own
				// further filters.
				if (adapter.getImageType(url) == ImagePagerAdapter.TYPE_NETWORK) {
					showSaveDialog();
				}
				return false;
			}
		}, linkCallback);
		pager.setAdapter(adapter);
		pager.setCurrentItem(currentImageIndex);
		
		indicator = findViewById(
				R.id.circlePageIndicator);
		// New style hides the dots and uses the black overlay with the text counter and the
		// optional all-pictures button.
		if (showNewStyle) {
			indicator.setVisibility(View.GONE);
			pageText = findViewById(R.id.page_text);
			pageAllButton = findViewById(R.id.page_all_pic_btn);
			if (showAllButton) {
				pageAllButton.setVisibility(View.VISIBLE);
			} else {
				pageAllButton.setVisibility(View.GONE);
			}
			pageAllButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Passes the whole list to the grid screen and closes this viewer.
					ShowAllPicturesActivity.start(ShowPhotoActivity.this,getImages(ShowPhotoActivity.this));
					finish();
				}

			});
			// Only this branch registers the listener, so the counter text changes on swipes only
			// in the new style.
			pager.setOnPageChangeListener(this);
			//设置viewPage为全黑背景
			pager.setBackgroundResource(R.color.mc_black);
		} else {
			// Old style: the dot indicator follows the pager and the black overlay is hidden.
			indicator.setViewPager(pager);
			findViewById(R.id.black_ui_layout).setVisibility(View.GONE);
		}
		

		if (pageText!=null) {
			// The index is zero-based, so index 0 of a 4-image list shows "1/4".
			pageText.setText((currentImageIndex+1)+"/"+images.size());
		}
	
	}
	
	public final void hideSystemUi() {
		// Below API 16, the window fullscreen flag is used; from 16 on, the system UI flag is used
		// and the action bar is hidden.
		if (Build.VERSION.SDK_INT < 16) {
			//for android < 4.1
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			//for android 4.1+
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
			ActionBar actionbar = this.getActionBar();
			if (actionbar != null) {
				actionbar.hide();
			}
		}
	}

	public static ImagePagerAdapter getAdapter(ShowPhotoActivity activity) {
		return activity.adapter;
	}

	public static ViewPager getPager(ShowPhotoActivity activity) {
		return activity.pager;
	}

	public static ArrayList getImages(ShowPhotoActivity activity) {
		return activity.images;
	}

	/**
	 * Shows a save-only dialog for the current page, after filtering out images that cannot be
	 * saved this way.
	 */
	public void showSaveDialog() {
		if(pager == null) {
			return;
		}
		int item = pager.getCurrentItem();
		// Returns quietly if the list is empty or the current index is out of range.
		if(item < 0 || item >= images.size()) {
			return;
		}
    	final Image image = images.get(item);

        // 只有普通的非 gif 图片、且地址为空或是 http 地址时才弹出保存框
        if (image == null || image.type != 0 || "gif".equals(image.format)
        		|| (image.url != null && !image.url.startsWith("http://"))) {
			return;
		}
    	
    	OptionDialog.Builder builder = OptionDialog.createBuilder(ShowPhotoActivity.this, R.layout.mc_window_msg_option_onlysave);
        builder.setOnClickListener(R.id.mc_save_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	// Saving needs mounted external storage; otherwise a toast is shown and
                	// nothing is written.
                	if(!Environment.getExternalStorageState().equals(
			                Environment.MEDIA_MOUNTED)) {
			            Toast.makeText(ShowPhotoActivity.this, "无外部存储卡，无法保存!",
			                    Toast.LENGTH_SHORT).show();
				         return;
			        }else{
			        	Time now = new Time();
						now.setToNow();
						// Fields are joined without padding, with the month shifted from 0-based
						// to 1-based, so different moments can produce the same name; the loop
						// below resolves such clashes.
						String fileName ="" + now.year+(now.month+1)+ now.monthDay+now.hour+now.minute+now.second;
						try {
							String fileFather =Environment.getExternalStorageDirectory().getPath()
									+File.separator+folderName;
								
							String filePath =fileFather + File.separator + fileName + ".jpg";
							File file = new File(filePath);
							// Picks the first free name: name.jpg, then name(1).jpg, name(2).jpg,
							// and so on.
							int i = 1;
							while(file.exists()){
								
								filePath =fileFather + File.separator + fileName+"("+i+")" + ".jpg";
								file = new File(filePath);
								i++;
							}
							// Long images are read from the adapter's own file and all others from
							// the Picasso cache; a non-zero return counts as failure.
							int ret = FileUtil.copyFile(
			    					"img_long".equals(image.format) ? ImagePagerAdapter.getImageFile(ShowPhotoActivity.this, image.url) : PicassoUtil.getCachedFile(ShowPhotoActivity.this, image.url),
			    					filePath);
			    			if(ret!=0){
			    				Toast.makeText(ShowPhotoActivity.this, "图片保存失败", Toast.LENGTH_LONG).show();
			    				return;
			    			}
			    			Toast.makeText(ShowPhotoActivity.this, "图片保存成功", Toast.LENGTH_LONG).show();
							// Scans the path chosen by the loop so that media apps can see the new
							// image.
							MediaScannerConnection.scanFile(ShowPhotoActivity.this, new String[]{file.getAbsolutePath()}, null,
					                                new MediaScannerConnection.OnScanCompletedListener() {
					                
								public void onScanCompleted(String path, Uri uri) {
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
							Toast.makeText(ShowPhotoActivity.this, "图片保存失败", Toast.LENGTH_LONG).show();
							return;
						}
			        }
                }
            });
        
        builder.show();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before content is set, and initViews sets the
		// content afterwards.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);

		initViews();
		
		// The lock is restored after initViews, because the pager only exists once initViews has
		// run.
		if (savedInstanceState != null) {
			boolean isLocked = savedInstanceState.getBoolean("isLocked", false);
			((HackyViewPager) pager).setLocked(isLocked);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Frees the adapter's resources when the activity is destroyed.
		if(adapter != null) {
			adapter.release();
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes initViews read the new extras; the whole layout is rebuilt.
		setIntent(intent);
		initViews();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The lock state is saved only when the pager is a HackyViewPager.
		if (isHackyPager()) {
			outState.putBoolean("isLocked", ((HackyViewPager) pager).isLocked());
		}
		super.onSaveInstanceState(outState);
	}

	public final boolean isHackyPager() {
		return pager != null && pager instanceof HackyViewPager;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Positions are zero-based, so position 2 of 5 shows "3/5".
		if (pageText!=null) {
			pageText.setText((position+1)+"/"+images.size());
		}
	}
	
}
