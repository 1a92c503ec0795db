package com.zalrelio.zalrelio.storefinder.detail.adapters
