/*
 * Shows eight labelled tiles whose captions and link targets are all read from the "framinggamers"
 * preferences, with the shared "imdb" text under each caption. Each tap passes a stored link to
 * openLink. openLink tries the app named in "bills" with the "poster" prefix, and otherwise opens
 * the "expense" prefix plus the link. On create and on destroy it writes the "polk" value into
 * "ilaiyavan". kantilal.onResume compares "ilaiyavan" with its own "polk" snapshot, so coming back
 * from here counts as a match and makes kantilal finish.
 */
package com.hd.birdwallpaper.hdbirdwallpaper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class hazards extends AppCompatActivity {
    SharedPreferences prefs;
    /**
     * Copy of "polk" read once in onCreate, then written to "ilaiyavan" in both onCreate and
     * onDestroy.
     */
    String lastState;
    /**
     * Package name that openLink prefers. If it is empty, no installed package matches and the
     * fallback is used.
     */
    String targetPackage;
    /**
     * Prepended to the link for the first, package-targeted attempt.
     */
    String appPrefix;
    /**
     * Prepended to the link when no activity of targetPackage can handle the first URI.
     */
    String fallbackPrefix;
    String empty;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guild);

        Button exitButton = findViewById(R.id.diff);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//Just left button to smooth exit the activity/////////////////////////////////
                finish();
            }
        });

        // Every preference read below defaults to this empty string, so missing keys give blank
        // captions and links made only of a prefix.
        empty = "";

        // The prefixes and package are read once here. Preference changes made while the screen is
        // open do not reach openLink.
        prefs = this.getSharedPreferences("framinggamers", MODE_PRIVATE);
        fallbackPrefix = prefs.getString("expense", empty);
        lastState = prefs.getString("polk", empty);
        targetPackage = prefs.getString("bills", empty);
        appPrefix = prefs.getString("poster", empty);

        // Marks "ilaiyavan" with the "polk" snapshot as soon as this screen opens, before any tile
        // is tapped.
        this.getSharedPreferences("framinggamers", MODE_PRIVATE).edit().putString("ilaiyavan", lastState).apply();


        ((TextView) findViewById(R.id.excellence)).setText(prefs.getString("dedication", empty));
        ((TextView) findViewById(R.id.seasons)).setText(prefs.getString("shikhar", empty));
        ((TextView) findViewById(R.id.desks)).setText(prefs.getString("imdb", empty));
        // Each tile pairs one caption key with one link key, for example "dedication" with "guard"
        // for the first tile. Keep each pair together when editing.
        findViewById(R.id.logon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//Image 1//////////////////////////////////////////////////////////////////////
                openLink(hazards.this,prefs.getString("guard", empty));
            }
        });
        ((TextView) findViewById(R.id.bullets)).setText(prefs.getString("leon", empty));
        ((TextView) findViewById(R.id.jadhav)).setText(prefs.getString("imdb", empty));
        findViewById(R.id.warning).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//Image 2//////////////////////////////////////////////////////////////////////
                openLink(hazards.this,prefs.getString("maintained", empty));
            }
        });
        ((TextView) findViewById(R.id.neutral)).setText(prefs.getString("ethnicity", empty));
        ((TextView) findViewById(R.id.exception)).setText(prefs.getString("imdb", empty));
        findViewById(R.id.hips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//Image 3//////////////////////////////////////////////////////////////////////
                openLink(hazards.this,prefs.getString("browser", empty));
            }
        });
        ((TextView) findViewById(R.id.limitation)).setText(prefs.getString("ming", empty));
        ((TextView) findViewById(R.id.tale)).setText(prefs.getString("imdb", empty));
        findViewById(R.id.alicante).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//Image 4//////////////////////////////////////////////////////////////////////
                openLink(hazards.this,prefs.getString("referenced", empty));
            }
        });

        ((TextView) findViewById(R.id.ibrahim)).setText(prefs.getString("sixteen", empty));
        ((TextView) findViewById(R.id.jagad)).setText(prefs.getString("imdb", empty));
        findViewById(R.id.trembl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//Image 5//////////////////////////////////////////////////////////////////////
                openLink(hazards.this,prefs.getString("fashions", empty));
            }
        });

        ((TextView) findViewById(R.id.audi)).setText(prefs.getString("showcase", empty));
        ((TextView) findViewById(R.id.rupak)).setText(prefs.getString("imdb", empty));
        findViewById(R.id.each).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//Image 6//////////////////////////////////////////////////////////////////////
                openLink(hazards.this,prefs.getString("tries", empty));
            }
        });

        ((TextView) findViewById(R.id.winnt)).setText(prefs.getString("assembly", empty));
        ((TextView) findViewById(R.id.finished)).setText(prefs.getString("imdb", empty));
        findViewById(R.id.choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//Image 7//////////////////////////////////////////////////////////////////////
openLink(hazards.this,prefs.getString("loyola", empty));
            }
        });

        ((TextView) findViewById(R.id.thongs)).setText(prefs.getString("falak", empty));
        ((TextView) findViewById(R.id.titir)).setText(prefs.getString("imdb", empty));
        findViewById(R.id.stratford).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
//Image 8//////////////////////////////////////////////////////////////////////
openLink(hazards.this,prefs.getString("tracked", empty));
            }
        });


        //Change color of background ///////////////////////////////////////////////////
        RelativeLayout mLayout = findViewById(R.id.mainLL);
        mLayout.setBackgroundColor(Color.BLACK);
    }

    // Opens the link in the configured target app if installed, otherwise with the fallback prefix.
    public void openLink(Context context, String link) {
// The first URI is appPrefix followed by the link. For example, prefix "a:" and link "x" give
// "a:x".
Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appPrefix + link));
        boolean launched = false;
        PackageManager packageManager = context.getPackageManager();
        // Lists every activity that can view this URI. The loop below picks the first one from
        // targetPackage.
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo activity : activities) {
            // Handlers from other packages are skipped. Only an exact package-name match is
            // launched.
            if (!activity.activityInfo.applicationInfo.packageName.equals(targetPackage)) {
continue;
            }
            ActivityInfo info = activity.activityInfo;
            ComponentName componentName = new ComponentName(info.applicationInfo.packageName, info.name);
            // These flags start the target in its own task, reset that task if needed and clear
            // any activities above the target.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Setting the component makes the intent explicit, so the chosen activity opens
            // directly with no app chooser.
            intent.setComponent(componentName);
            context.startActivity(intent);
            launched = true;
            // Only one activity is launched even if the package offers several matching ones.
            break;
        }
        if (!launched){
            // Fallback URI is fallbackPrefix followed by the same link, sent as an implicit intent
            // to any handler.
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackPrefix + link));
            context.startActivity(intent);
        }
    }

    /**
     * Public method with a View parameter that closes the screen the same way the button does.
     */
    public void exits (View v) {
        finish();
    }

    @Override
    protected void onResume(){
        super.onResume();
    }
    @Override
    protected void onPause(){
        super.onPause();
    }
    @Override
    protected void onDestroy(){
//Save state/////////////////////////////////////////////////////////////////////////////

        this.getSharedPreferences("framinggamers", MODE_PRIVATE).edit().putString("ilaiyavan", lastState).apply();

        super.onDestroy();
    }
}
