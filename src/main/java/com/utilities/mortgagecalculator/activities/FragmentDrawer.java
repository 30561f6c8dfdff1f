/*
 * Builds the navigation drawer. onCreate reads preferences and the label array, and onCreateView
 * turns the labels into a filtered NavItem list shown in a RecyclerView. Taps on rows are reported
 * to the registered NavItemSelectedListener by title. The host must call setUpDrawer and
 * setNavItemListener before a row is tapped, since the tap handler uses the drawer layout and the
 * listener. applyHeaderColor needs onCreateView to have run, because it paints headerContainer.
 */
package com.utilities.mortgagecalculator.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bodymassindex.bmicalculator.R;

import app.model.NavItem;
import bmi.core.app.adapter.NavDrawerAdapter;
import bmi.core.app.util.ColorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment class that builds and controls the behaviour of the app's navigation
 * drawer
 */
@SuppressLint("NewApi")
public class FragmentDrawer extends Fragment {

  /**
   * Interface for nav drawer item selection
   */
  public interface NavItemSelectedListener {
    /**
     * Receives the tapped item's title, which is its label text from the string array.
     */
    void onNavItemSelected(View view, String title);
  }

  private DrawerLayout drawerLayout;
  private ActionBarDrawerToggle drawerToggle;
  private RecyclerView drawerList;
  private NavDrawerAdapter drawerAdapter;
  private List<NavItem> navItems;
  private RelativeLayout headerContainer;
  private NavItemSelectedListener navItemListener;
  private View drawerContainer;
  /**
   * Shares the like_app preference that the activity uses to decide on the like prompt.
   */
  private Boolean likeApp;
  /**
   * This is how many times the main activity has been created, as counted in shared preferences.
   */
  private int countUsage;
  private String bodyColor;
  private String rateAppLabel;
  /**
   * Because this is static, every instance shares it, and each onCreate replaces it.
   */
  private static String[] drawerLabels = null;
  
  /**
   * Appends the kept labels to navItems and returns that same list object, so the adapter and the
   * click handler see identical positions.
   */
  public List<NavItem> buildNavItems() {
    for (int i = 0; i < drawerLabels.length; i++) {
      // The rate label is kept only when likeApp is true and usage has reached 3, while all other
      // labels are kept. For example, likeApp true with countUsage 2 drops the label that matches
      // rateAppLabel, ignoring case; at countUsage 3 that label is shown.
      if ((likeApp & (countUsage >= 3)) ||
          !drawerLabels[i].equalsIgnoreCase(rateAppLabel)) {
        NavItem nav_item = new NavItem();
        nav_item.setTitle(drawerLabels[i]);
        navItems.add(nav_item);
      }
    }
    return navItems;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // List backing the nav drawer
    navItems = new ArrayList<NavItem>();
    
    // Read whether the like prompt is enabled and how often the app was used
    SharedPreferences prefs = getActivity()
        .getSharedPreferences(getString(R.string.preference_file_key), Context.MODE_PRIVATE);
    // These default to true and 0 when the keys were never written, as on first launch.
    likeApp = prefs.getBoolean("com.bodymassindex.bmicalculator.like_app", true);
    countUsage = prefs.getInt("com.bodymassindex.bmicalculator.count_usage", 0);
    
    bodyColor = prefs.getString("com.bodymassindex.bmicalculator.theme_color_body",
        getResources().getString(R.string.default_body_color));
    rateAppLabel = getResources().getString(R.string.nav_item_rate_app);
    drawerLabels = getActivity().getResources().getStringArray(R.array.nav_drawer_labels);

  }

  public void setNavItemListener(NavItemSelectedListener listener) {
    navItemListener = listener;
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater,
      ViewGroup container, Bundle savedInstanceState) {
    View rootView = layoutInflater.inflate(
        R.layout.fragment_navigation_drawer,
        container, false);
    headerContainer = rootView
        .findViewById(R.id.nav_header_container);

    // Set initial header color as per user's theme settings
    headerContainer.setBackgroundColor(Color.parseColor(bodyColor));

    drawerList = rootView
        .findViewById(R.id.drawerList);

    drawerAdapter = new NavDrawerAdapter(getActivity(), buildNavItems());

    drawerList.setAdapter(drawerAdapter);
    drawerList.setLayoutManager(new LinearLayoutManager(getActivity()));

    // Taps are caught by RecyclerTouchListener rather than by click handlers on each row.
    drawerList.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), drawerList, new ItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // position indexes navItems because the adapter was built from the same list, and the
        // drawer is closed after the listener has run.
        navItemListener.onNavItemSelected(view, navItems.get(position).getTitle());
        drawerLayout.closeDrawer(drawerContainer);
      }

      @Override
      public void onItemLongClick(View view, int position) {
        // Do nothing
      }
    }));

    return rootView;
  }

  /**
   * Applies a top-to-bottom gradient built from the given body color to the
   * nav drawer header
   */
  public void applyHeaderColor(String bodyColor) {
    // Create GradientDrawable with bodyColor and two adjusted variants of
    // bodyColor
    GradientDrawable gradient_header = new GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        new int[] {
            Color.parseColor(bodyColor),
            ColorUtils.adjustBrightness(bodyColor, 1.5),
            ColorUtils.adjustBrightness(bodyColor, 1.2) });

    // Apply the rectangular colored header
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
      // setBackground exists only from API 16, so older devices use setBackgroundDrawable.
      headerContainer.setBackgroundDrawable(gradient_header);
    } else {
      headerContainer.setBackground(gradient_header);
    }
  }

  public void setUpDrawer(int fragmentID, DrawerLayout drawerLayout,
      final Toolbar toolbar) {
    drawerContainer = getActivity().findViewById(fragmentID);
    this.drawerLayout = drawerLayout;
    drawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar,
        R.string.drawer_open,
        R.string.drawer_close) {

      @Override
      public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        // Rebuilds the options menu so it can reflect whether the drawer is open or closed.
        FragmentDrawer.this.getActivity().invalidateOptionsMenu();
      }

      @Override
      public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        FragmentDrawer.this.getActivity().invalidateOptionsMenu();
      }

      @Override
      public void onDrawerSlide(View drawerView, float slideOffset) {
        super.onDrawerSlide(drawerView, slideOffset);
        // Fades the toolbar as the drawer slides: offset 0 gives alpha 1, and fully open (offset
        // 1) gives 0.5.
        toolbar.setAlpha(1 - slideOffset / 2);
      }

    };

    this.drawerLayout.setDrawerListener(drawerToggle);
    // syncState is deferred to a later pass of the message loop, so the indicator matches the
    // drawer's state once the layout is ready.
    this.drawerLayout.post(new Runnable() {
      @Override
      public void run() {
        drawerToggle.syncState();
      }
    });
  }

  /**
   * Turns raw touches on the list into item click and long-click callbacks by using a
   * GestureDetector.
   */
  static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector gestureDetector;
    private ItemClickListener clickListener;

    public RecyclerTouchListener(Context context,
        final RecyclerView recyclerView,
        final ItemClickListener listener) {
      clickListener = listener;
      gestureDetector = new GestureDetector(context,
          new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
              // Returning true makes gestureDetector.onTouchEvent report true on the finger-up of
              // a tap, which is what triggers onItemClick.
              return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
              // The GestureDetector itself detects long presses, which are mapped to the row under
              // the press.
              View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
              if (child != null && listener != null) {
                listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
              }
            }
          });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
      View child = rv.findChildViewUnder(e.getX(), e.getY());

      // The detector sees only events that land on a row, and a click fires when it reports a
      // completed tap.
      if (child != null && clickListener != null
          && gestureDetector.onTouchEvent(e)) {
        clickListener.onItemClick(child, rv.getChildAdapterPosition(child));
      }

      // Returning false never claims the gesture, so the RecyclerView still scrolls normally.
      return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }
  }

  public interface ItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
  }
}
