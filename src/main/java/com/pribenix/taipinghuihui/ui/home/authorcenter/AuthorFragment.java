/*
 * Declares an empty class with no members or behaviour.
 */
package com.pribenix.taipinghuihui.ui.home.authorcenter;

public class AuthorFragment {

}
