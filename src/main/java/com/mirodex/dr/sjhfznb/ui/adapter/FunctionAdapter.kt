/*
 * Declares an empty class with no members or behavior.
 */
package com.mirodex.dr.sjhfznb.ui.adapter

class FunctionAdapter
