package com.zalrelio.marketplace.search.ui.adapter
