/*
 * Drawer toggle that animates MainActivity's content card while the side drawer moves. During a
 * slide, the card shifts sideways by the drawer's visible width and shrinks. Its corner radius is
 * 30 while the drawer is open and returns to 0 once it closes. Open and close write MainActivity's
 * drawerOpen flag, and onDrawerStateChanged reads that flag to pick the radius.
 */
package com.dorberia.dressup.activities

import android.util.Log
import android.view.View

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout

import com.dorberia.dressup.R

class SideDrawerToggle(
    private val activity: MainActivity,
    layout: DrawerLayout,
    toolbar: Toolbar
) : ActionBarDrawerToggle(
    activity,
    layout,
    toolbar,
    R.string.navigation_drawer_open,
    R.string.navigation_drawer_close
) {
    /**
     * Shrink factor: at slideOffset 1 the card scales to 1 - 1/6, about 0.83, and at 0.5 to about
     * 0.92.
     */
    private val scaleDivisor = 6f

    override fun onDrawerClosed(drawerView: View) {
        super.onDrawerClosed(drawerView)
        activity.cardview_content.radius = 0F
        activity.drawerOpen = false
        Log.e("navigationDrawer", "onDrawerClosed")
    }

    override fun onDrawerOpened(drawerView: View) {
        super.onDrawerOpened(drawerView)
        activity.drawerOpen = true
        activity.cardview_content.radius = 30F
        Log.e("navigationDrawer", "onDrawerOpened")
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        super.onDrawerSlide(drawerView, slideOffset)
        // slideOffset runs from 0 to 1, so a 300px drawer that is half open shifts the card by
        // 150px.
        val slideX = drawerView.width * slideOffset
        activity.cardview_content.translationX = slideX
        activity.drawerLayout.layoutDirection = View.LAYOUT_DIRECTION_LTR
        activity.cardview_content.scaleX = 1 - slideOffset / scaleDivisor
        activity.cardview_content.scaleY = 1 - slideOffset / scaleDivisor
        activity.cardview_content.radius = 30F
        Log.e("navigationDrawer", "onDrawerSlide")
    }

    override fun onDrawerStateChanged(newState: Int) {
        super.onDrawerStateChanged(newState)

        if (!activity.drawerOpen) {
            activity.cardview_content.radius = 0F
        } else {
            activity.cardview_content.radius = 30F
        }
        Log.e("navigationDrawer", "onDrawerStateChanged")
    }
}
