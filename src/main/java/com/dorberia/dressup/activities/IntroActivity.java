/*
 * Runs a three-slide onboarding built on AppIntro and then hands off to MainActivity. onCreate
 * fills the slides from string and drawable resources and styles the indicator, arrow, skip and
 * done controls. Finishing the slides and skipping them end the same way: MainActivity starts and
 * this activity finishes, so back does not return to the intro.
 */
package com.dorberia.dressup.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.github.paolorotolo.appintro.AppIntroFragment;
import com.dorberia.dressup.R;
import com.dorberia.dressup.util.EventType;
import com.dorberia.dressup.util.ScreenIDs;
import com.dorberia.dressup.util.SliderLogic;
import com.dorberia.dressup.util.log_manager.EventCreator;
import com.dorberia.dressup.util.log_manager.LogManager;

public class IntroActivity extends AppIntro {
        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                // The portrait lock applies on every release except API 26, where the requested
                // orientation is left unchanged.
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                LogManager.getInstance().log(this,EventCreator.getInstance().createEvent(ScreenIDs.INTRO_ACTIVITY, EventType.SCREEN,"IntroScreen"));
                // SliderLogic is called on every creation, before the slides are added.
                SliderLogic.getInstance(this).showSlider();
                // Each slide passes a title, a description, an image, a white background and black
                // title and description colors; the "default" strings fill the typeface slots of
                // this overload.
                addSlide(AppIntroFragment.newInstance(getString(R.string.select_template), "default", getString(R.string.select_template_description), "default", R.drawable.ic_intro_one, getResources().getColor(R.color.white), getResources().getColor(R.color.black), getResources().getColor(R.color.black)));
                addSlide(AppIntroFragment.newInstance(getString(R.string.add_face), "default", getString(R.string.add_face_description), "default", R.drawable.ic_intro_two, getResources().getColor(R.color.white), getResources().getColor(R.color.black), getResources().getColor(R.color.black)));
                addSlide(AppIntroFragment.newInstance(getString(R.string.make_dress), "default", getString(R.string.make_dress_description), "default", R.drawable.ic_intro_three, getResources().getColor(R.color.white), getResources().getColor(R.color.black), getResources().getColor(R.color.black)));
                // These indicator fields are assigned here and then passed to setIndicatorColor,
                // which applies them to the dots.
                selectedIndicatorColor = Color.parseColor("#EEB462");
                unselectedIndicatorColor = Color.parseColor("#808080");
                setIndicatorColor(selectedIndicatorColor,unselectedIndicatorColor);
                setNextArrowColor(Color.parseColor("#000000"));
                showSeparator(false);
                showSkipButton(true);
                setVibrate(false);
                setColorSkipButton(Color.parseColor("#000000"));
                setColorDoneText(Color.parseColor("#000000"));
                setFadeAnimation();
        }

        @Override
        public void onDonePressed(Fragment currentFragment) {
                super.onDonePressed(currentFragment);
                // MainActivity starts before finish so the hand-off is direct; finish removes the
                // intro from the back stack.
                startActivity(new Intent(this, MainActivity.class));
                finish();
        }

        @Override
        public void onSkipPressed(Fragment currentFragment) {
                super.onSkipPressed(currentFragment);
                startActivity(new Intent(this, MainActivity.class));
                finish();
        }

        @Override
        public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
                super.onSlideChanged(oldFragment, newFragment);
        }


}
