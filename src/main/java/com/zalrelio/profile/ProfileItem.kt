package com.zalrelio.profile

/**
 * Marker type of the entries of the profile menu (main, sub, custom and social media items);
 * ProfileView.configPrimaryAreas picks the main and sub items out of a list of them. Written from its
 * implementers, like the more menu's MoreItem.
 */
interface ProfileItem
