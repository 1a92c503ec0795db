package com.zalrelio.zalrelio.shoppinglist.main.adapters
