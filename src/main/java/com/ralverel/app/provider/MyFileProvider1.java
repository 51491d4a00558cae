package com.ralverel.app.provider;

import androidx.core.content.FileProvider;

public class MyFileProvider1 extends FileProvider {
}
