/*
 * Launch screen that counts app launches in preferences and, on each launch, picks one action for
 * its help button: ask for a review, open a stored number or link, or open the hazards screen.
 * Captions, the target number and the prefixes come from "framinggamers" preferences. Ad ids come
 * from the "monuments", "supporters" and "vedanga" strings and from JSON under "cancers", which is
 * parsed into pendant and passed to vatsa. The "ilaiyavan" key works as a marker. onCreate and
 * onDestroy write the "balvindrabalvinder" value, the dialer and review taps write "stylesheet",
 * and hazards writes "polk". onResume finishes this screen when the marker matches one of these
 * snapshots.
 */
package com.hd.birdwallpaper.hdbirdwallpaper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

public class kantilal extends AppCompatActivity {
    SharedPreferences prefs;
    Activity activity;
    String monuments;
    String supporter;
    String initialState;
    /**
     * Number of onResume calls in this instance. It starts at 0 in onCreate, so the resume right
     * after creation is skipped.
     */
    long resumeCount;
    String handledState;
    String floydKey;
    String balvindraState;
    String vedangaKey;
    String stylesheetState;
    /**
     * Launch number including this one. It is stored under "set_or_save_count".
     */
    long launchCount;
    /**
     * Count of review taps, stored under "grasp". Any value above 0 stops both the review rotation
     * and the adsEnabled override.
     */
    long reviewCount;
    boolean openHome;
    boolean useDialer;
    boolean requestReview;
    /**
     * Set after the review tap. From then on the about button closes the screen instead of going
     * through showOrLoad.
     */
    boolean reviewRequested=false;


    /**
     * Digits-only input gets the "dwight" prefix, anything else gets "hardik". An empty string
     * counts as digits-only. For example, "12345" becomes the "dwight" value followed by "12345",
     * opened with ACTION_VIEW.
     */
    private void openTarget(String targetNumber){
SharedPreferences prefs = this.getSharedPreferences(
                "framinggamers", Context.MODE_PRIVATE);

        if (TextUtils.isDigitsOnly(targetNumber)) {
targetNumber = prefs.getString("dwight", "") + targetNumber;
        }else{
targetNumber = prefs.getString("hardik", "") + targetNumber;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(targetNumber)));
    }

    /**
     * Same routing as hazards.openLink, but the prefixes and package are read from preferences
     * on every call.
     */
    public void openLink(Context context, String link) {
SharedPreferences prefs = this.getSharedPreferences(
                "framinggamers", Context.MODE_PRIVATE);

        String appPrefix = "";
        String targetPackage = "";
        String fallbackPrefix = "";
        boolean launched = false;
            // Reading the keys here on each call means preference changes made after onCreate
            // still apply, unlike in hazards.
            appPrefix = prefs.getString("poster", appPrefix);
targetPackage = prefs.getString("bills", targetPackage);
            fallbackPrefix = prefs.getString("expense", fallbackPrefix);

Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appPrefix + link));



            PackageManager packageManager = context.getPackageManager();
            List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
            for (ResolveInfo activity : activities) {
                // The first activity whose package exactly equals "bills" is launched explicitly.
                // All others are skipped.
                if (!activity.activityInfo.applicationInfo.packageName.equals(targetPackage))
                    continue;
                ActivityInfo info= activity.activityInfo;
                ComponentName componentName = new ComponentName(info.applicationInfo.packageName, info.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(componentName);
                context.startActivity(intent);
                launched = true;
                break;
            }



            // Reached when nothing in targetPackage handles the URI, including when "bills" is
            // empty.
            if (!launched) {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackPrefix + link));
                context.startActivity(intent);
            }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity=this;
        //Init/////////////////////////////////
resumeCount=0;
           long storedLaunchCount = 0;
prefs = this.getSharedPreferences("framinggamers", MODE_PRIVATE);
           storedLaunchCount = prefs.getLong("set_or_save_count", storedLaunchCount);
handledState = prefs.getString("handled", "");
        floydKey = prefs.getString("floyd", "");
        balvindraState = prefs.getString("balvindrabalvinder", "");
vedangaKey = prefs.getString("vedanga", "");
        stylesheetState = prefs.getString("stylesheet", "");
supporter = prefs.getString("supporters", "");
        monuments= prefs.getString("monuments", "");
initialState= prefs.getString("polk", "");
          reviewCount = prefs.getLong("grasp", 0);

           // The stored count is incremented and saved right away. A first install reads 0, so its
           // first launch has launchCount 1.
           launchCount = storedLaunchCount + 1;
prefs.edit().putLong("set_or_save_count", launchCount).apply();







        // Sets the marker to the "balvindrabalvinder" snapshot. It matches none of the three
        // values onResume checks, unless some of those preferences hold the same string.
        this.getSharedPreferences("framinggamers", MODE_PRIVATE).edit().putString("ilaiyavan", balvindraState).apply();


        //Screen layout ////
setContentView(R.layout.maximal);
        //Find view//////
        Button aboutbtn = findViewById(R.id.perform);
        RatingBar reviewbar = findViewById(R.id.kishorekumar);
        // Hidden by default and shown only when this launch asks for a review.
        reviewbar.setVisibility(View.GONE);
((TextView) findViewById(R.id.savage)).setText(prefs.getString("naabhi", ""));
        ((TextView) findViewById(R.id.kathy)).setText(prefs.getString("pittsburgh", ""));
// All three flags are reset before the rules below choose one. Each branch sets exactly one of
// them.
requestReview=false;
        useDialer= false;
         openHome= false;

           // With getImpressionCount returning 0 and no review recorded, launches rotate: 1 review, 2 dialer, 3
           // home, 4 review again. Otherwise odd launches use the dialer and even ones go home.
           if(vatsa.getImpressionCount(this,floydKey)==0  && reviewCount==0){
               if(launchCount%3==1) requestReview=true;
               if(launchCount%3==2) useDialer=true;
               if(launchCount%3==0) openHome=true;
           } else{

               // For example, launch 5 uses the dialer and launch 6 opens hazards.
               if(launchCount%2==1){
                   useDialer=true;
               } else{
                      openHome=true;
               }

           }

           // When adsEnabled is false and no review has been recorded, the review request replaces the
           // rotation and the about button is hidden.
           if(!vatsa.adsEnabled) {
               if (reviewCount==0) {
                   requestReview = true;
                   openHome = false;
                   useDialer = false;

                   aboutbtn.setVisibility(View.GONE);

               }

           }

           // Show the rating bar when asking for a review.
           if(requestReview){
                            reviewbar.setVisibility(View.VISIBLE);
                            // From the fourth launch on, a review launch also hides the about
                            // button.
                            if(launchCount>3) aboutbtn.setVisibility(View.GONE);
           }

           TextView instructiontxt = findViewById(R.id.asses);

           // At most one flag is true, so only one of these texts is set.
           if(useDialer) instructiontxt.setText(prefs.getString("lawson", ""));
           if(openHome) instructiontxt.setText(prefs.getString("letting", ""));
           if(requestReview) instructiontxt.setText(prefs.getString("nepal", ""));


           Gson gson = new Gson();
           // "cancers" must hold a JSON object that parses into pendant, because its three fields
           // are read straight away.
           pendant adConfig = gson.fromJson(prefs.getString("cancers",""), pendant.class);
           // Passes the three id pairs in the order monuments, supporters, vedanga, with false as
           // the last argument.
           vatsa.loadFirstAvailable(activity,monuments, adConfig.vilokan21,supporter,adConfig.vilokan22,vedangaKey,adConfig.vilokan23,false);



           Button cancellationbtn = findViewById(R.id.jayaprakash);

           cancellationbtn.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   //Just button to exit////////////////////////////////
                   activity.finish();
               }
           });


  aboutbtn.setText(prefs.getString("cottage", ""));
          aboutbtn.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // After a review tap, this button reads "BACK" and just closes the screen.
                  if (reviewRequested) {
                      activity.finish();
                  } else {
                      SharedPreferences prefs = getSharedPreferences("framinggamers", MODE_PRIVATE);
                      Gson gson = new Gson();
                      pendant adConfig = gson.fromJson(prefs.getString("cancers", ""), pendant.class);
                      // The preferences and JSON are read again at tap time, so the ad ids reflect
                      // any change made since onCreate.
                      boolean shown = vatsa.showOrLoad(activity, monuments, adConfig.vilokan21, supporter, adConfig.vilokan22, vedangaKey, adConfig.vilokan23);
                      // Finishes only when showOrLoad returns false.
                      if (!shown) {
                          activity.finish();
                      }
                  }
              }
          });

          Button helpbtn = findViewById(R.id.suzuki);
          helpbtn.setText(prefs.getString("horton", ""));
          helpbtn.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  if (useDialer) {
                      // Sets the marker to "stylesheet" before leaving. When the user returns,
                      // onResume sees a match and finishes this screen.
                      getSharedPreferences("framinggamers", MODE_PRIVATE).edit().putString("ilaiyavan", stylesheetState).apply();

                      String targetNumber = prefs.getString("harikanth", "");
                      openTarget(targetNumber);
                  }
                  if (openHome) {
                      // No marker is written here. hazards itself writes "polk", which onResume
                      // also treats as a match.
                      activity.startActivity(new Intent(activity, hazards.class));
                  }
                  if (requestReview) {
                      getSharedPreferences("framinggamers", MODE_PRIVATE).edit().putString("ilaiyavan", stylesheetState).apply();
                      // Records one review request per tap. From then on reviewCount is above 0,
                      // which ends the three-way rotation and the adsEnabled override.
                      getSharedPreferences("framinggamers", MODE_PRIVATE).edit().putLong("grasp", reviewCount + 1).apply();

                      String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                      // API 21 and later use the in-app review flow. Older devices open the
                      // package name through openLink.
                      if (Build.VERSION.SDK_INT >= 21) {
                          showReview(appPackageName);
                      } else {
                          openLink(activity, appPackageName);

                      }

                      // Once a review is requested, the layout switches to a single BACK button.
                      // The rating bar, instruction text and help button are hidden.
                      aboutbtn.setVisibility(View.VISIBLE);
                      aboutbtn.setText("BACK");
                      aboutbtn.setBackgroundResource(R.drawable.minded);

                      reviewbar.setVisibility(View.GONE);
                      instructiontxt.setVisibility(View.GONE);

                      helpbtn.setVisibility(View.GONE);

                      // Set last, after the layout change, so that later about taps take the
                      // finish branch.
                      reviewRequested=true;

                  }

              }
          });

      }

    @Override
    protected void onResume(){
        super.onResume();


        resumeCount +=1;
        // On later resumes, an "ilaiyavan" value that matches none of the "polk", "handled" or
        // "stylesheet" snapshots calls loadFirstAvailable and stays. Any match finishes the screen.
        if(resumeCount>1) {

        boolean markerChanged = false;

        SharedPreferences prefs = this.getSharedPreferences(
                "framinggamers", Context.MODE_PRIVATE);

        String marker = "";
        // Defaults to an empty string when the marker was never written.
        marker = prefs.getString("ilaiyavan", marker);

        // For example, if the user leaves with the home button and comes back, the marker still
        // holds the "balvindrabalvinder" value from onCreate. None of the three checks match, so
        // ads reload and the screen stays.
        markerChanged = (!marker.equals(initialState) && !marker.equals(handledState) && !marker.equals(stylesheetState));



        if(markerChanged) {

            Gson gson = new Gson();
            pendant adConfig = gson.fromJson(prefs.getString("cancers",""), pendant.class);
           vatsa.loadFirstAvailable(activity,monuments, adConfig.vilokan21,supporter,adConfig.vilokan22,vedangaKey,adConfig.vilokan23,false);
        }


            if (!markerChanged) {
                finish();
            }
        }
        }

    /**
     * Shows the in-app review. If the request fails, it shows the error text and falls back to
     * openLink with the package name.
     */
    private void showReview(String appPackageName){

        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // The listener runs later, when the request finishes, so onClick returns before the review
        // flow appears.
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
// We can get the ReviewInfo object
                ReviewInfo reviewInfo = task.getResult();
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                flow.addOnCompleteListener(task2 -> {
// The flow has finished. The API does not indicate whether the user
// reviewed or not, or even whether the review dialog was shown. Thus, no
// matter the result, we continue our app flow.
                });
            } else {
// There was some problem, continue regardless of the result.
                Toast.makeText(activity, Objects.requireNonNull(task.getException()).getMessage(), Toast.LENGTH_SHORT).show();
                // Falls back to the same route older devices use, opening the package name through
                // openLink.
                openLink(activity, appPackageName);

            }
        });
    }
    @Override
    protected void onDestroy(){
//Save state/////////////////////////////////////////////////////////////////////////////

       this.getSharedPreferences("framinggamers", MODE_PRIVATE).edit().putString("ilaiyavan", balvindraState).apply();

        super.onDestroy();

    }

}
