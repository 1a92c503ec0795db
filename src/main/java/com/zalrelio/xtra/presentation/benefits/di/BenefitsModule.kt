/*
 * Declares a Kotlin singleton object that currently holds no members or state.
 */
package com.zalrelio.xtra.presentation.benefits.di

object BenefitsModule {

}
