package com.zalrelio.marketplace.ui.cart.listener
