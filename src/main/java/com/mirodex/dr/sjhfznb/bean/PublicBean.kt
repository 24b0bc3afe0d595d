/*
 * Declares an empty class with no members or behavior.
 */
package com.mirodex.dr.sjhfznb.bean

class PublicBean
