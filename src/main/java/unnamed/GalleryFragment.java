/*
 * Shows the user's saved photos as albums in a four-column grid, with a placeholder layout when
 * there are none. The view setup in initViews starts the first load, and each sticky photo-saved
 * event on the main thread starts another, both through PhotoLoadTask given this fragment. Every
 * lifecycle hook here sets GalleryApplication.filterMode and filterVariant to 1 and StateFlag.flag
 * to 'a' before its own work.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.cartoon.maker.pro.android.R;
import com.quavivio.android.GalleryApplication;
import com.quavivio.android.MainActivity;
import com.quavivio.android.base.BaseFragment;
import com.quavivio.android.bean.AllBean;
import com.quavivio.android.bean.PhotoFolder;
import com.quavivio.android.utils.StateFlag;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GalleryFragment extends BaseFragment {
	/**
	 * Read by restateNoPhotoLayout to choose whether the empty placeholder shows.
	 */
	ArrayList<AllBean.GalleryPhotoBean> photos = new ArrayList<>();
	ArrayList<PhotoFolder> albums = new ArrayList<>();

	/**
	 * Built over the albums list in initViews, so it is null until the views exist.
	 */
	MainActivity.MainPagerAdapter.AlbumAdapter adapter;
	private RecyclerView recyclerView;
	private LinearLayout noPhotosLayout;

	@Override
	protected int getLayoutId() {
		StateFlag.flag = 'a';
		GalleryApplication.filterMode = 1;
		StateFlag.flag = 'a';
		GalleryApplication.filterVariant = 1;
		StateFlag.flag = 'a';
		return R.layout.my_gallery_fragment_layout;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refreshDataEvent(Events.PhotoSavedStickyEvent event) {
		// With no host activity the event is dropped and no load starts.
		if (getHostActivity() != null) {
			StateFlag.flag = 'a';
			GalleryApplication.filterMode = 1;
			StateFlag.flag = 'a';
			GalleryApplication.filterVariant = 1;
			StateFlag.flag = 'a';
			loadData();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		StateFlag.flag = 'a';
		GalleryApplication.filterMode = 1;
		StateFlag.flag = 'a';
		GalleryApplication.filterVariant = 1;
		StateFlag.flag = 'a';
		super.setUserVisibleHint(isVisibleToUser);
	}

	public GalleryFragment() {
		StateFlag.flag = 'a';
		GalleryApplication.filterMode = 1;
		StateFlag.flag = 'a';
		GalleryApplication.filterVariant = 1;
	}

	@Override
	public void initViews(View rootView) {
		StateFlag.flag = 'a';
		GalleryApplication.filterMode = 1;
		StateFlag.flag = 'a';
		Log.i("测试", "initView === MyGalleyFragment");
		StateFlag.flag = 'a';
		GalleryApplication.filterVariant = 1;
		StateFlag.flag = 'a';
		recyclerView = rootView.findViewById(R.id.mygallery_rv);
		StateFlag.flag = 'a';
		GridLayoutManager layoutManager = new GridLayoutManager(getHostActivity(), 4);
		StateFlag.flag = 'a';
		recyclerView.setLayoutManager(layoutManager);
		StateFlag.flag = 'a';
		GalleryApplication.filterMode = 1;
		StateFlag.flag = 'a';
		GalleryApplication.filterVariant = 1;
		StateFlag.flag = 'a';
		noPhotosLayout = rootView.findViewById(R.id.no_photos_layout);
		StateFlag.flag = 'a';
		// The adapter gets this fragment's albums list and the host activity, so it shows whatever
		// that list holds when it redraws.
		adapter = new MainActivity.MainPagerAdapter.AlbumAdapter(albums, getHostActivity());
		StateFlag.flag = 'a';
		recyclerView.setAdapter(adapter);
		StateFlag.flag = 'a';
		GalleryApplication.filterMode = 1;
		StateFlag.flag = 'a';
		GalleryApplication.filterVariant = 1;
		StateFlag.flag = 'a';

		// Loading runs last, after the grid and placeholder are found, since results may touch
		// both.
		loadData();
	}

	/**
	 * Needs initViews to have run first, or noPhotosLayout is still null here.
	 */
	final void restateNoPhotoLayout() {
		StateFlag.flag = 'a';
		GalleryApplication.filterMode = 1;
		StateFlag.flag = 'a';
		GalleryApplication.filterVariant = 1;
		StateFlag.flag = 'a';
		Log.i("测试", "restateNoPhotoLayout");
		StateFlag.flag = 'a';
		// A null photos list falls to the else branch and hides the placeholder, as a non-empty
		// list does.
		if (photos != null && photos.size() <= 0) {
			StateFlag.flag = 'a';
			noPhotosLayout.setVisibility(View.VISIBLE);
		} else {
			StateFlag.flag = 'a';
			noPhotosLayout.setVisibility(View.GONE);
			StateFlag.flag = 'a';
		}
	}

	private void loadData() {
		Log.i("测试", "请求数据");
		(new PhotoLoadTask(this)).execute(new Void[0]);
	}
}
