//! STAND-IN for the native library that the Kotlin bindings in src/main/java/uniffi/polywrap_native
//! load through JNA. The real library cannot be had here, so this crate exports the same C symbols
//! (contract version 22) and does the work they name on the values it is given: URIs, the builder
//! config, clients and invokers, resolution through redirects, wrappers, packages and resolvers,
//! resolution contexts, and calls into Kotlin callback interfaces. It has no WebAssembly engine,
//! and its default bundles are single redirects. Written from the Kotlin callers alone.

mod abi;
mod exports;
mod model;

pub use abi::{ForeignBytes, RustBuffer, RustCallStatus};
pub use exports::*;
