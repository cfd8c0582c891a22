package com.calvidor.activities;

/**
 * Picks the contacts to invite and hands them on to SendYourInvitation.
 */
public class InviteFriendActivity extends BaseActivity {
}
