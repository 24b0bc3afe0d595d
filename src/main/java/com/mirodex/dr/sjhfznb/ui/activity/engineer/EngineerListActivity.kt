/*
 * Declares an activity with no behavior beyond the platform Activity.
 */
package com.mirodex.dr.sjhfznb.ui.activity.engineer

import android.app.Activity

class EngineerListActivity : Activity()
