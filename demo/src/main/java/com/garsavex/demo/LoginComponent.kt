package com.garsavex.demo

/**
 * Has no members; CustomComponentManager passes it to EntryPoints.get.
 */
interface LoginComponent {


}
