// Stand-in for Amplify's CognitoAuthProvider: the credentials source of S3 storage (a type only here).
package com.amplifyframework.storage.s3;

public interface CognitoAuthProvider {
}
